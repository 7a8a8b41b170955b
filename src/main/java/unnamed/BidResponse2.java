/*
 * Fastjson mapping of a bid response: a bid id, a no-bid reason, and seat bids that each hold bids
 * with a price and notice and loss URLs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse2 {
    @JSONField(name = "bidid")
    public String bidId;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    @JSONField(name = "nbr")
    public String noBidReason;

    public static class SeatBid {
        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {
            /**
             * Kept as the raw JSON string, not parsed into a number.
             */
            @JSONField(name = "price")
            public String price;

            @JSONField(name = "nurl")
            public String noticeUrl;

            @JSONField(name = "lurl")
            public String lossUrl;
        }
    }
}
