package com.obraren.tool.launch.bean;

/**
 * 分组信息
 */
public class GroupInfoBean {
}
