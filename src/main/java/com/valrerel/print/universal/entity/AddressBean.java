/*
 * Extends the member Address with a public delivery order count that starts at 0.
 */
package com.valrerel.print.universal.entity;

import com.valrerel.member.entity.Address;

public class AddressBean extends Address{

    public int deliveryNum; // 配送订单数量
}
