/*
 * Sends HTTP requests with Apache HttpClient and returns the response body as a string. postJson
 * and postForm POST to the /v2/ API on port 9091, getRequest GETs from the GpsAPI path on port
 * 7175, and all three go through execute. Each call builds a new client, but the static
 * cookieStore carries cookies from one successful response into later requests. The public methods
 * return null when anything fails.
 */
package com.telneza.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import lombok.Lombok;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 网络连接帮助类
 */
public abstract class HttpHelper {

    /**
     * Shared by all requests; it stays null until the first successful response and is then
     * replaced by that client's store after each success.
     */
    private static CookieStore cookieStore;

    /** 服务器地址：系统属性 shop.host，未设置时用默认地址 */
    public static String baseUrl(int port) {
        // The host comes from the shop.host system property and falls back to the built-in default
        // when that property is unset.
        return "http://" + System.getProperty("shop.host", "203.0.113.10") + ":" + port;
    }

    /**
     * 发送不带参数的POST请求
     * @param methodName 方法名
     * @return 响应内容，失败时为null
     */
    public static String postRequest(String methodName) {
        return postForm(methodName, null);
    }

    /** 发送JSON格式的POST请求 */
    @SuppressWarnings("OverlyBroadCatchBlock")
    public static String postJson(String methodName, String body) {
        String result = null;
        try {
            // The trailing "?" is kept even though no query string follows it.
            String url = baseUrl(9091) + "/v2/" + methodName + "?";
            Log.d(HttpHelper.class.getSimpleName(), "url is " + url);
            HttpPost httpPost = new HttpPost(url);
            Log.d(HttpHelper.class.getSimpleName(), "程序运行到：httpPost= " + httpPost);

            if (body != null) {
                StringEntity entity = new StringEntity(body, "UTF-8");
                entity.setContentType("application/json");
                httpPost.setEntity(entity);
            }
            // execute rethrows any failure, and the catch below turns it into a logged error and a
            // null return.
            result = execute(httpPost);
        } catch (Exception e) {
            Log.e(HttpHelper.class.getSimpleName(), e.toString());
        }

        return result;
    }

    /** 发送表单格式的POST请求 */
    @SuppressWarnings("OverlyBroadCatchBlock")
    public static String postForm(String methodName, List params) {
        String result = null;
        try {
            String url = baseUrl(9091) + "/v2/" + methodName + "?";
            Log.d(HttpHelper.class.getSimpleName(), "url is " + url);
            HttpPost httpPost = new HttpPost(url);
            Log.d(HttpHelper.class.getSimpleName(), "程序运行到：httpPost= " + httpPost);

            // Null or empty params send the POST without a form entity.
            if (params != null && params.size() > 0) {
                Log.i("TAG2", params.size() + "");
                httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            }
            result = execute(httpPost);
        } catch (Exception e) {
            Log.e(HttpHelper.class.getSimpleName(), e.toString());
        }

        return result;
    }

    /** 执行请求 */
    private static String execute(HttpUriRequest httpRequest) {
        // Sets a 10 s connect timeout and a 30 s read timeout on a fresh client for each request.
        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
        HttpConnectionParams.setSoTimeout(httpParameters, 30000);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
        // Reusing the saved store is what carries server-side sessions across separate requests.
        if (cookieStore != null){
            httpClient.setCookieStore(cookieStore);
        }

        String result = null;
        HttpResponse httpResponse;
        try {
            httpResponse = httpClient.execute(httpRequest);
            StringBuilder sb = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
            String line;
            // Lines are joined without separators, so newlines in the body are lost; for example,
            // "a\nb" becomes "ab".
            for (line = reader.readLine(); line != null; line = reader.readLine()) {
                sb.append(line);
            }
            result = sb.toString();
            Log.d(HttpHelper.class.getSimpleName(), "result is ( " + sb.toString() + " )");
            // Cookies are saved only after the whole body has been read without error.
            cookieStore = httpClient.getCookieStore();
        } catch (Exception e) {
            // Lombok.sneakyThrow rethrows the checked exception unwrapped, and the public callers
            // catch it.
            throw Lombok.sneakyThrow(e);
        } finally {
            // The connection manager is shut down in every case, so each client serves exactly one
            // request.
            httpClient.getConnectionManager().shutdown();
        }
        return result;
    }

    /**
     * 获取请求
     * @param methodName 方法名
     * @param params 参数
     * @return 响应内容，失败时为null
     */
    public static String getRequest(String methodName, List params) {
        String result = null;
        try {
            StringBuilder sb = new StringBuilder(baseUrl(7175) + "/GpsAPI/WebSiteAPI/");
            sb.append(methodName);
            // Each pair is appended as name=value& and the last "&" is removed; for example,
            // [(a,1),(b,2)] gives "method?a=1&b=2". A non-null empty list appends "?" and then
            // deletes it, leaving the bare method URL.
            if (params != null) {
                sb.append("?");
                for (Object o : params) {
                    // Every element must be a NameValuePair; any other type throws
                    // ClassCastException, which the catch turns into a null return.
                    NameValuePair param = (NameValuePair) o;
                    sb.append(param.getName());
                    sb.append("=");
                    sb.append(param.getValue());
                    sb.append("&");
                }
                sb.deleteCharAt(sb.length() - 1);
            }
            Log.d(HttpHelper.class.getSimpleName(), "url is" + sb.toString());
            HttpGet httpGet = new HttpGet(sb.toString());
            result = execute(httpGet);
        } catch (Exception e) {
            Log.e(HttpHelper.class.getSimpleName(), e.toString());
        }
        return result;
    }
}
