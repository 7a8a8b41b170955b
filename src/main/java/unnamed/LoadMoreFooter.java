package unnamed;

import androidx.annotation.RestrictTo;

/**
 * 上拉加载更多尾部
 */
public interface LoadMoreFooter extends LoadMoreComponent {

    /**
     * 标记全部加载完成，不再加载更多
     *
     * @param noMoreData 是否没有更多数据
     * @return 是否生效
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
