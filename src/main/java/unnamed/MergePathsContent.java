/*
 * Combines the paths of the contents that precede it in a list into one Android Path, either by
 * plain concatenation or by a boolean Path.Op picked by switching on mergePaths.Ꮅ().
 * absorbPrecedingContents must run first: it moves earlier Content items out of the shared list
 * into this object, with the nearest preceding one at index 0. getPath then rebuilds the shared
 * resultPath on every call, and setContents passes the surrounding lists on to each absorbed item.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(19)
public class MergePathsContent implements Content, PathContent {

  /**
   * firstPath and remainderPath are scratch paths reset by each applyOp; resultPath is the object
   * getPath returns, so every caller shares one instance that the next getPath call clears.
   */
  private final Path firstPath = new Path();
  private final Path remainderPath = new Path();
  private final Path resultPath = new Path();
  private final List<Content> contents = new ArrayList<>();
  private final String name;
  private final MergePaths mergePaths;

  public MergePathsContent(MergePaths mergePaths) {
    // Path.op exists only from API 19, so construction fails early on older devices rather than at
    // draw time.
    if (Build.VERSION.SDK_INT < 19) {
      throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
    }
    this.name = mergePaths.㝜();
    this.mergePaths = mergePaths;
  }

  @Override
  public String getName() {
    return name;
  }

  private void addAllPaths() {
    for (int i = 0; i < contents.size(); i++) {
      resultPath.addPath(contents.get(i).getPath());
    }
  }

  @TargetApi(19)
  private void applyOp(Path.Op op) {
    // All contents but the first are collected into the remainder path,
    // which is then combined with the first content's path.
    remainderPath.reset();
    firstPath.reset();
    // Walks from the last content down to index 1, leaving index 0 for firstPath; a group's
    // children are also added in reverse, each transformed by its group's matrix first.
    for (int i = contents.size() - 1; i >= 1; i--) {
      Content content = contents.get(i);
      if (content instanceof ContentGroup) {
        ContentGroup contentGroup = (ContentGroup)content;
        List<Content> pathContents = contentGroup.getContents();
        for (int j = pathContents.size() - 1; j >= 0; j--) {
          Path path = pathContents.get(j).getPath();
          path.transform(contentGroup.getTransform());
          remainderPath.addPath(path);
        }
      } else {
        remainderPath.addPath(content.getPath());
      }
    }
    Content content = contents.get(0);
    if (content instanceof ContentGroup) {
      ContentGroup contentGroup = (ContentGroup)content;
      List<Content> pathContents = contentGroup.getContents();
      for (int j = 0; j < pathContents.size(); j++) {
        Path path = pathContents.get(j).getPath();
        path.transform(contentGroup.getTransform());
        firstPath.addPath(path);
      }
    } else {
      // set copies the single path into firstPath, replacing its content rather than appending.
      firstPath.set(content.getPath());
    }
    // With REVERSE_DIFFERENCE Android subtracts the first path from the second, so SUBTRACT yields
    // the remainder minus the content nearest to this merge.
    resultPath.op(firstPath, remainderPath, op);
  }


  @Override
  public Path getPath() {
    // Cleared on each call so earlier results don't pile up; when mergePaths.㴙() is true this
    // empty path is returned as is.
    resultPath.reset();

    if (mergePaths.㴙()) {
      return resultPath;
    }
    switch (mergePaths.Ꮅ()) {
      case MERGE:
        addAllPaths();
        break;
      case ADD:
        applyOp(Path.Op.UNION);
        break;
      case SUBTRACT:
        applyOp(Path.Op.REVERSE_DIFFERENCE);
        break;
      case INTERSECT:
        applyOp(Path.Op.INTERSECT);
        break;
      case EXCLUDE_INTERSECTIONS:
        applyOp(Path.Op.XOR);
        break;
    }

    return resultPath;
  }

  @Override
  public void absorbPrecedingContents(ListIterator<ContentModel> contentListIterator) {
    // Rewinds the iterator until it has stepped back over this object; if this object isn't in the
    // list, the iterator ends at the start and nothing is absorbed.
    while (contentListIterator.hasPrevious() &&
        contentListIterator.previous() != this) {
      // Do nothing.
    }

    // Take over and remove every preceding content that is a Content.
    while (contentListIterator.hasPrevious()) {
      // Items that are not Content stay in the list untouched.
      ContentModel contentModel = contentListIterator.previous();
      if (contentModel instanceof Content) {
        contents.add((Content)contentModel);
        contentListIterator.remove();
      }
    }
  }


  @Override
  public void setContents(List<ContentModel> contentsBefore, List<ContentModel> contentsAfter) {
    // Forwards the caller's before and after lists unchanged to every absorbed content.
    for (int i = 0; i < contents.size(); i++) {
      contents.get(i).setContents(contentsBefore, contentsAfter);
    }
  }
}
