/*
 * Static helpers for network requests. normalizeError replaces null and connection-level Volley
 * errors with errors carrying localized messages from the content module's resources.
 * toVolleyError maps exceptions to server errors with fixed codes and messages. The two URL
 * methods pick an address by the ad service's net mode.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.obraren.content.base.R;
import com.obraren.content.module.IContentBaseModule;
import com.obraren.content.module.Module;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class NetworkErrors {

	/**
	 * Throws, so even a reflective instantiation fails.
	 */
	private NetworkErrors() {
		throw new RuntimeException(NetworkErrors.class.getSimpleName() + " should not be instantiated");
	}

	@NonNull
	public static VolleyError normalizeError(VolleyError error) {
		Context context = Module.get(IContentBaseModule.class).getApplicationContent();
		if (error == null) {
			error = new VolleyError(context.getString(R.string.content_sdk_error_message));
		} else if (error instanceof NoConnectionError) {
			error = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
		} else if (error instanceof NetworkError) {
			error = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
		}
		return error;
	}

	@Nullable
	public static VolleyError toVolleyError(Exception e) {
		VolleyError error;
		// A server error passes through as the same object.
		if (e instanceof QuavafenServerError) {
			error = (VolleyError) e;
		} else if (e instanceof JSONException) {
			error = new QuavafenServerError();
			((QuavafenServerError) error).setErrorCode(-11110002);
			((QuavafenServerError) error).setMessage("解析错误");
		} else if (e instanceof ConnectException) {
			error = new QuavafenServerError();
			((QuavafenServerError) error).setErrorCode(-11110003);
			((QuavafenServerError) error).setMessage("连接失败");
		} else if (e instanceof SocketTimeoutException) {
			error = new QuavafenServerError();
			((QuavafenServerError) error).setErrorCode(-11110004);
			((QuavafenServerError) error).setMessage("连接超时");
		} else if (e instanceof CancellationException) {
			error = null;
		} else if (e instanceof UnknownHostException || e instanceof UnknownServiceException || e instanceof SocketException) {
			error = new QuavafenServerError();
			((QuavafenServerError) error).setErrorCode(-11110005);
			((QuavafenServerError) error).setMessage("网络错误");
		} else {
			error = new QuavafenServerError();
			((QuavafenServerError) error).setErrorCode(-11110001);
			((QuavafenServerError) error).setMessage("系统错误");
		}
		return error;
	}

	/**
	 * Net mode 0 selects the first address and any other mode the second; getServerUrl applies the
	 * same mapping to the same two addresses.
	 */
	public static String getBaseUrl() {
		if (ModuleService.getService(IModuleSceneAdService.class).getNetMode() == 0) {
			return "https://commerce-test.backend.example/";
		} else {
			return "https://commerce.backend.example/";
		}
	}

	public static String getServerUrl() {
		if (ModuleService.getService(IModuleSceneAdService.class).getNetMode() == 0) {
			return "https://commerce-test.backend.example/";
		} else {
			return "https://commerce.backend.example/";
		}
	}

}
