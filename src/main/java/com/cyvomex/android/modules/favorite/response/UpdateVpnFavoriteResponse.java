package com.cyvomex.android.modules.favorite.response;

/**
 * 收藏和取消收藏的实体类
 */

public class UpdateVpnFavoriteResponse {
}
