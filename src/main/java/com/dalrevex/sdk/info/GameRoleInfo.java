package com.dalrevex.sdk.info;

/**
 * 游戏角色信息
 */
public class GameRoleInfo {
}
