package unnamed;

import java.util.List;

/**
 * 列表结果
 */

public class ListNetResult extends BaseResult<List<ListItem>> {

}
