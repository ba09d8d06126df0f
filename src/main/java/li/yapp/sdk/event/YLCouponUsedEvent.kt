/*
 * Event value carrying one YLCoupon, fixed when the event is constructed.
 */
package li.yapp.sdk.event

import li.yapp.sdk.model.YLCoupon

class YLCouponUsedEvent(
        val coupon: YLCoupon
)
