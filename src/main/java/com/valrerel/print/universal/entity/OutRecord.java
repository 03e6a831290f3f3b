package com.valrerel.print.universal.entity;

/**
 * 出货记录
 */

public class OutRecord {
}
