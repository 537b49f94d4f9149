package com.vallarel.healthyhaining;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
