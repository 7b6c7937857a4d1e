package com.velvoro.velvoro.food.data;

/**
 * 优惠券数据
 *
 */

public class MemberCouponEntity {
}
