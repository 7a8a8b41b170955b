/*
 * BaseResult specialised to ResultData, with no members of its own.
 */
package unnamed;

public class ListAdapterImpl extends BaseResult<ResultData> {
}
