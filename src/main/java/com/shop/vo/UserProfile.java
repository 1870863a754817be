package com.shop.vo;

import java.io.Serializable;

public class UserProfile implements Serializable {
	private boolean enabled;
	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; }
	public boolean isAvailable() { return enabled; }
	public boolean isOrderable() { return enabled; }
	public boolean isSuccess() { return enabled; }
	private int loginCount;
	public int getLoginCount() { return loginCount; }
	public void setLoginCount(int loginCount) { this.loginCount = loginCount; }
	private int points;
	public int getPoints() { return points; }
	public void setPoints(int points) { this.points = points; }
	private int level;
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	private String nickname;
	public String getNickname() { return nickname; }
	public void setNickname(String nickname) { this.nickname = nickname; }
	private String avatarUrl;
	public String getAvatarUrl() { return avatarUrl; }
	public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
}
