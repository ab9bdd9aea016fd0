package com.welvavo.application;

import android.app.Application;
import android.content.Context;

import com.welvavo.services.RetrofitHelper;

/**
 * This is a Application class.
 * This class starts at the start of app launched
 */

public class OnlineSecurityGuardApplication extends Application {

	/**
	 * The application context outlives every activity, so RetrofitHelper gets it here before any
	 * activity is created.
	 */
	Context onlinesecurityguard;

	@Override
	public void onCreate() {
		super.onCreate();

		onlinesecurityguard = getApplicationContext();
		/*set context of RetrofitHelper class*/
		RetrofitHelper.getInstance().init(onlinesecurityguard);
	}
}
