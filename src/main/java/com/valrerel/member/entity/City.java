/*
 * Selectable region node; childreList nests further City entries into a tree.
 */
package com.valrerel.member.entity;

import java.util.List;

/**
 * 城市
 *
 */
public class City {
    public String name;
    public int id;
    public boolean checked;//是否选中
    public List<City> childreList;
}
