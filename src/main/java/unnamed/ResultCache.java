/*
 * BaseResult specialised to carry a single ResultItem as its payload.
 */
package unnamed;

public class ResultCache extends BaseResult<ResultItem> {

}
