/*
 * Drives the login screen's three network actions: login, registration and password reset. They
 * act on whichever view onResult attached and onDone detached. Login and registration first pass a
 * local length check. Each action then marks the button busy and calls the API service on an io
 * thread, with results delivered on the Android main thread. Each response handler sends a nonzero
 * code through showError and sets the button back to not busy. On code 0 it shows an info string,
 * and a login also stores the auth data in the session and hands the user's status to the view.
 */
package com.calvatia.wasabivpnfree.wasabi_main.screens.login;

import android.provider.Settings;

import app.vpn.service.VpnServiceMessages;

import com.calvatia.wasabivpnfree.R;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.utils.SnackbarHelper;

import io.grpc.StatusRuntimeException;

public class LoginPresenter implements AuthScreenContract.AuthPresenter
{
	/**
	 * Source of the context, string resources, API service, session and analytics for every
	 * action; set once in the constructor.
	 */
	private final AppComponent appComponent;
	/**
	 * Null until onResult and again after onDone; the error handlers, showError and the request
	 * methods check it before touching the UI.
	 */
	private AuthScreenContract.AuthView view;
	private SnackbarHelper helper = new SnackbarHelper();
	
	
	public LoginPresenter(AppComponent appComponent)
	{
		this.appComponent = appComponent;
	}
	
	
	/**
	 * Code 0 means the registration went through: it is logged to analytics and the
	 * activation-email notice is shown; any other code goes through showError.
	 */
	private void onSignUpResponse(VpnServiceMessages.RegistrationResponse response) throws Exception
	{
		if(response.getCode() != 0)
		{
			showError(response.getCode(), response.getMessage());
			view.setButtonBusy(false);
		}
		else
		{
			appComponent.getAnalytics().logRegistration();
			view.showInfo(appComponent.getContext().getResources().getString(R.string.activation_email_sent));
		}
		view.setButtonBusy(false);
	}
	
	/**
	 * Code 0 shows the reset-email notice; any other code is turned into a message by showError.
	 */
	private void onPasswordResetResponse(VpnServiceMessages.ResetPasswordResponse response) throws Exception
	{
		if(response.getCode() != 0)
		{
			showError(response.getCode(), response.getMessage());
			view.setButtonBusy(false);
		}
		else
		{
			view.showInfo(appComponent.getContext().getResources().getString(R.string.reset_email_was_sent));
		}
		view.setButtonBusy(false);
	}
	
	
	/**
	 * On code 0 the session takes the response data before handleAuthResult is called with the
	 * user's status, so the session is already updated when the view reacts.
	 */
	private void onLoginResponse(VpnServiceMessages.AuthResponse response) throws Exception
	{
		if(response.getCode() != 0)
		{
			showError(response.getCode(), response.getMessage());
			view.setButtonBusy(false);
		}
		else
		{
			view.showInfo(appComponent.getContext().getString(R.string.logging_in));
			appComponent.getApiService().getSession().applyAuthResponse(response.getData());
			view.setButtonBusy(false);
			view.handleAuthResult(response.getData().getUser().getStatus());
		}
		appComponent.getApiService().getSession().applyAuthResponse(response.getData());
		view.setButtonBusy(false);
	}
	
	
	/**
	 * Does nothing once onDone has cleared the view. The button is set back to not busy
	 * even when the throwable is null.
	 */
	private void onPasswordResetError(Throwable throwable) throws Exception
	{
		if(view != null)
		{
			if(throwable != null)
			{
				// The cast expects a gRPC StatusRuntimeException and shows its status description;
				// any other throwable type would throw a ClassCastException here.
				view.showError(((StatusRuntimeException)throwable).getStatus().getDescription());
			}
			view.setButtonBusy(false);
		}
	}
	
	
	private void onSignUpError(Throwable throwable) throws Exception
	{
		if(view != null)
		{
			if(throwable != null)
			{
				view.showError(((StatusRuntimeException)throwable).getStatus().getDescription());
			}
			view.setButtonBusy(false);
		}
	}
	
	
	/**
	 * Empty consumer used by doOnError in login; it does not swallow the error, which still
	 * reaches onLoginError.
	 */
	private static void ignoreError(Throwable throwable) throws Exception
	{
	
	}
	
	
	/**
	 * Unlike the reset and sign-up handlers, it asks the API service to turn the throwable into a
	 * message instead of casting it.
	 */
	private void onLoginError(Throwable throwable) throws Exception
	{
		if(view != null)
		{
			if(throwable != null)
			{
				view.showError(appComponent.getApiService().getErrorMessage(throwable));
			}
			view.setButtonBusy(false);
		}
	}
	
	
	/**
	 * Detaching lets the null-checking handlers skip UI work for replies that arrive later;
	 * in-flight requests are not cancelled here.
	 */
	@Override
	public void onDone()
	{
		view = null;
	}
	
	/**
	 * Codes 1 to 3 replace the server's text with a localized string: 1 server error, 2 invalid
	 * email, 3 invalid email or password. Any other code shows the server's message as is. For
	 * example, code 2 shows the invalid-email string whatever message came back.
	 */
	public void showError(int code, String message)
	{
		if(view == null)
		{
			return;
		}
		switch(code)
		{
			case 3:
				message = appComponent.getContext().getResources().getString(R.string.invalid_email_or_password);
				break;
			case 2:
				message = appComponent.getContext().getResources().getString(R.string.invalid_email);
				break;
			case 1:
				message = appComponent.getContext().getResources().getString(R.string.server_error);
				break;
		}
		view.showError(message);
	}
	
	/**
	 * Checks lengths only, username first. A username under 3 characters fails with the
	 * enter-your-email message before the password is looked at. Otherwise a password under 8
	 * characters fails with the length message. For example, "ab" with "pw" reports only the email
	 * message.
	 */
	private boolean validateCredentials(String username, String password)
	{
		if(username.length() < 3)
		{
			if(view != null)
			{
				view.showError(appComponent.getContext().getString(R.string.please_enter_your_email));
			}
			return false;
		}
		if(password.length() < 8)
		{
			if(view != null)
			{
				view.showError(appComponent.getContext().getString(R.string.password_length_symbols));
			}
			return false;
		}
		return true;
	}
	
	
	/**
	 * Attaches the view that the handlers and showError write to.
	 */
	@Override
	public void onResult(AuthScreenContract.AuthView view)
	{
		this.view = view;
	}
	
	/**
	 * The email is not checked locally. The button is marked busy only when a view is
	 * attached, and both handlers set it back to false.
	 */
	@Override
	public void resetPassword(String email)
	{
		if(view != null)
		{
			view.setButtonBusy(true);
		}
		appComponent.getApiService()
				.resetPassword(email)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::onPasswordResetResponse, this::onPasswordResetError);
	}
	
	@Override
	public void login(String username, String password)
	{
		// Invalid input returns before the button is marked busy, so no request is sent.
		if(!validateCredentials(username, password))
		{
			return;
		}
		if(view != null)
		{
			view.setButtonBusy(true);
		}
		// The device's ANDROID_ID is sent along with the credentials.
		String android_id = Settings.Secure.getString(appComponent.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		appComponent.getApiService()
				.requestLogin(username, password, android_id, "undefined")
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnError(LoginPresenter::ignoreError)
				.subscribe(this::onLoginResponse, this::onLoginError);
	}
	
	
	@Override
	public void register(String username, String password)
	{
		// Same local check as login: a failed check sends nothing and leaves the button as it was.
		if(!validateCredentials(username, password))
		{
			return;
		}
		if(view != null)
		{
			view.setButtonBusy(true);
		}
		String android_id = Settings.Secure.getString(appComponent.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		appComponent.getApiService()
				.register(username, password, android_id, "undefined")
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::onSignUpResponse, this::onSignUpError);
	}
	
	
}
