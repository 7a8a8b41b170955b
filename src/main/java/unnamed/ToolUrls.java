/*
 * Relative paths of server endpoints for answers and user topics. They hold no scheme or host, so
 * callers must join them to a base address.
 */
package unnamed;

public interface ToolUrls {
    /**
     * Answer paths sit under the tool-step service prefix, while the topic paths below use the
     * currency service prefix.
     */
    String INDEX_ANSWER_URL  = "tool-step-service/api/answer/indexAnswer";

    /**
     * 获取话题列表
     */
    String TOPIC_LIST_URL = "currency-service-api/api/userTopic/getTopicList";

    String ANSWER_LIST_URL = "tool-step-service/api/answer/selectlist";

    /**
     * 发布话题
     */
    String PUBLISH_TOPIC_URL = "currency-service-api/api/userTopic/pubTopic";


    /**
     * 获取 标签名字url
     */
    String TAB_NAME_URL = "currency-service-api/api/userTopic/getTabName";

    /**
     * 话题详情 url
     */
    String TOPIC_DETAILS_URL = "currency-service-api/api/userTopic/topicDetails";

    /**
     * 评论话题  url
     */
    String COMMENT_TOPIC_URL = "currency-service-api/api/userTopic/commentTopic";

    /**
     * 关注  url
     */
    String FOLLOW_TOPIC_URL = "currency-service-api/api/userTopic/follow";

    /**
     * 点赞/取消点赞  url
     */
    String LIKE_TOPIC_URL = "currency-service-api/api/userTopic/likeOrUnlike";



}
