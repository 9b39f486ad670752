package com.jalnovia.common.util.http;

import com.jalnovia.common.util.CollectionUtil;
import com.jalnovia.common.util.UrlUtil;
import com.jalnovia.common.util.log.Log;
import com.jalnovia.common.util.log.Logs;
import com.github.kevinsawicki.http.HttpRequest;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Httpè¯·æ±‚å™?
 *
 */
public class HttpRequester {

    /**
     * æ—¥å¿—
     */
    protected static final transient Log LOG = Logs.get();

    /**
     * é»˜è®¤è¶…æ—¶æ—¶é—´: 30ç§?
     */
    protected final static int DEFAULT_TIMEOUT = 30000;

    /**
     * è¶…æ—¶æ—¶é—´
     */
    protected int timeout = DEFAULT_TIMEOUT;

    /**
     * è¯·æ±‚URL
     */
    protected String url;

    /**
     * è¯·æ±‚URLæºå¸¦çš„å‚æ•?
     */
    protected Map<String, List<Object>> urlParams = new HashMap<>();

    /**
     * è¡¨å•å‚æ•°
     */
    protected Map<String, List<Object>> formParams = new HashMap<>();

    /**
     * ä¸Šä¼ æ–‡ä»¶
     */
    protected Map<String, List<File>> files = new HashMap<>();

    /**
     * Post æ•°æ®
     */
    protected String postData;

    /**
     * è¯·æ±‚å¤?
     */
    protected Map<String, String> headers = new HashMap<>();

    /**
     * è¯·æ±‚Cookie
     */
    protected Cookie cookie = new Cookie();

    /**
     * ä¿¡ä»»æ‰€æœ‰è¯ä¹?
     */
    protected boolean trustAllCerts;

    /**
     * ä¿¡ä»»æ‰€æœ‰ä¸»æœ?
     */
    protected boolean trustAllHosts;


    /**
     * åˆ›å»ºHttpRequest
     */
    public static HttpRequester create() {
        return new HttpRequester();
    }

    /**
     * æ‰§è¡ŒGET
     *
     */
    public Response get() {
        return execute(Method.GET);
    }

    /**
     * æ‰§è¡ŒPOST
     *
     */
    public Response post() {
        return execute(Method.POST);
    }

    /**
     * æ‰§è¡ŒPUT
     *
     */
    public Response put() {
        return execute(Method.PUT);
    }

    /**
     * æ‰§è¡ŒDELETE
     *
     */
    public Response delete() {
        return execute(Method.DELETE);
    }

    /**
     * æ‰§è¡ŒPATCH
     *
     */
    public Response patch() {
        return execute(Method.PATCH);
    }

    /**
     * æ‰§è¡ŒHEAD
     *
     */
    public Response head() {
        return execute(Method.HEAD);
    }

    /**
     * æ‰§è¡ŒOPTIONS
     *
     */
    public Response options() {
        return execute(Method.OPTIONS);
    }

    /**
     * æ‰§è¡ŒTRACE
     *
     */
    public Response trace() {
        return execute(Method.TRACE);
    }

    /**
     * è®¾ç½®è¶…æ—¶æ—¶é—´
     *
     * @param timeoutMill è¶…æ—¶æ—¶é—´:æ¯«ç§?
     */
    public HttpRequester setTimeout(int timeoutMill) {
        // Milliseconds; execute applies it to both the connect and the read timeout.
        this.timeout = timeoutMill;
        return this;
    }

    /**
     * è®¾ç½®è¯·æ±‚URL
     *
     */
    public HttpRequester setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * æ·»åŠ URLä¸Šçš„å‚æ³?
     */
    public HttpRequester putUrlParam(String key, Object value) {
        return putParam(urlParams, key, value);
    }

    /**
     * æ·»åŠ URLä¸Šçš„å‚æ³?
     */
    public HttpRequester addUrlParam(String key, Object value) {
        return addParam(urlParams, key, value);
    }

    /**
     * æ·»åŠ URLä¸Šçš„å‚æ³?
     */
    public HttpRequester putAllUrlParams(Map<String, ?> urlParams) {
        return putAllParams(this.urlParams, urlParams);
    }

    /**
     * è®¾ç½®POSTæ–‡æœ¬ã€‚ä¸€èˆ¬ä¸è¡¨å•æäº¤äº’æ–¥
     *
     */
    public HttpRequester setPostData(String postData) {
        this.postData = postData;
        return this;
    }

    /**
     * æ·»åŠ è¯·æ±‚å¤?
     */
    public HttpRequester putHeader(String key, Object value) {
        if (value != null) {
            // Values are stored as their toString text; a null value is stored as null.
            value = value.toString();
        }
        this.headers.put(key, (String) value);
        return this;
    }

    /**
     * æ·»åŠ å¤šä¸ªè¯·æ±‚å¤?
     */
    public HttpRequester putAllHeaders(Map<String, ?> headers) {
        if (headers != null) {
            for (Map.Entry<String, ?> entry : headers.entrySet()) {
                this.putHeader(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * æ·»åŠ å•ä¸ªCookie
     */
    public HttpRequester putCookie(String key, String value) {
        // Writes into the current Cookie object, which may be one passed in through setCookie.
        this.cookie.set(key, value);
        return this;
    }

    /**
     * è®¾ç½®Cookie
     */
    public HttpRequester setCookie(Cookie cookie) {
        // The given object is kept by reference, so later putCookie calls modify it.
        this.cookie = cookie;
        return this;
    }

    /**
     * è·å–Form
     *
     */
    public Map<String, List<Object>> getFormParams() {
        // Returns the live map; changes made through it are sent by execute.
        return formParams;
    }

    /**
     * è®¾ç½®æ•°æ®
     *
     */
    public HttpRequester putAllFormParams(Map<String, ?> formParams) {
        return putAllParams(this.formParams, formParams);
    }

    /**
     * è®¾ç½®æ•°æ®
     *
     */
    public HttpRequester putFormParam(String key, Object value) {
        return putParam(this.formParams, key, value);
    }

    /**
     * æ·»åŠ æ•°æ®
     */
    public HttpRequester addFormParam(String key, Object value) {
        return addParam(this.formParams, key, value);
    }

    /**
     * è·å–Files
     *
     */
    public Map<String, List<File>> getFiles() {
        // Returns the live map; files added through it are uploaded by execute.
        return files;
    }

    /**
     * è®¾ç½®æ–‡ä»¶
     */
    public HttpRequester putAllFiles(Map<String, File> files) {
        return putAllParams(this.files, files);
    }

    /**
     * è®¾ç½®æ–‡ä»¶
     */
    public HttpRequester putFile(String key, File value) {
        return putParam(files, key, value);
    }

    /**
     * æ·»åŠ æ•°æ®
     */
    public HttpRequester addFile(String key, File value) {
        return addParam(this.files, key, value);
    }

    /**
     * æ‰§è¡ŒHttpè¯·æ±‚
     *
     * @param method Httpæ–¹æ³•
     */
    public Response execute(Method method) {
        // Any failure, including a null url, is logged and becomes a null Response, so callers
        // must check for null.
        try {
            // æ‹¼æ¥URL
            String requestUrl = url;
            // Example: url "a?x=1" with y=2 becomes "a?x=1&y=2"; url "a" becomes "a?y=2".
            if (!urlParams.isEmpty()) {
                // åˆ¤æ–­æ˜¯å¦å·²ç»æ‹¼æ¥è¿‡å‚æ•?
                if (requestUrl.contains("?")) {
                    requestUrl += "&";
                } else {
                    requestUrl += "?";
                }
                // åºåˆ—åŒ–ï¼Œå¹¶è¿›è¡ŒUrlç¼–ç 
                requestUrl += UrlUtil.serializeWithEncode(this.urlParams);
            }
            // å‘é¿æ­»HttpRequestå¥‡è‘©çš„è®¾è®¤ï¼Œgetè¯·æ±‚æ˜¯HttpRequest.get(url) è€Œä¸æ˜¯HttpRequest.get(url, Methot.GET)
            HttpRequest request = new HttpRequest(requestUrl, method.name());
            // è®¾ç½®è¶…æ—¶æ—¶é—´
            request.connectTimeout(timeout);
            // Reading uses the same timeout as connecting.
            request.readTimeout(timeout);
            // ä¿¡ä»»æ‰€æœ‰è¯ä¹?
            if (trustAllCerts) {
                request.trustAllCerts();
            }
            // ä¿¡ä»»æ‰€æœ‰ä¸»æœ?
            if (trustAllHosts) {
                request.trustAllHosts();
            }
            // è®¾ç½®cookie
            request.header("Cookie", cookie.toString());
            // è®¾ç½®è¯·æ±‚å¤?
            if (!headers.isEmpty()) {
                // Custom headers are applied after the Cookie header, which is set on every
                // request.
                request.headers(headers);
            }
            // æ˜¯å¦æœ‰æ–‡ä»¶
            if (!files.isEmpty()) {
                // å¦‚æœæœ‰æ–‡ä»¶ï¼Œå¹¶ä¸”æœ‰è¡¨å•å­—æ®µï¼Œå…ˆæ·»åŠ è¡¨å•å­—æ®µ
                if (!formParams.isEmpty()) {
                    // With files present the request is multipart: form fields go first as text
                    // parts, one part per value, then the files.
                    for (Map.Entry<String, List<Object>> entry : formParams.entrySet()) {
                        for (Object value : entry.getValue()) {
                            request.part(entry.getKey(), value.toString());
                        }
                    }
                }
                // æ·»åŠ æ–‡ä»¶
                for (Map.Entry<String, List<File>> entry : this.files.entrySet()) {
                    for (File value : entry.getValue()) {
                        // Each file is sent under its field key with its own file name.
                        request.part(entry.getKey(), value.getName(), value);
                    }
                }
            } else {
                // æ˜¯å¦æœ‰å­—æ®µå†…å®¹ï¼Œè¿›è¡Œå¡«å…?
                if (!formParams.isEmpty()) {
                    // Without files, form values go into a form body, one entry per value, so
                    // repeated keys survive.
                    for (Map.Entry<String, List<Object>> entry : formParams.entrySet()) {
                        for (Object value : entry.getValue()) {
                            request.form(entry.getKey(), value);
                        }
                    }
                }
            }
            // æ˜¯å¦æœ‰postæºå¸¦çš„æ•°æ®
            if (this.postData != null) {
                // postData is written after any form fields or parts.
                request.send(this.postData);
            }
            // è¿”å›è¯·æ±‚ç»“æœ
            return new Response(request);
        } catch (Exception e) {
            // Only the URL and URL parameters are logged, not form data, headers or files.
            LOG.errorf("%s fail(url=%s, params=%s, error=%s)", method.name(), this.url, this.urlParams, e.getMessage());
            return null;
        }
    }
    
    public int getTimeout() {
        return timeout;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, List<Object>> getUrlParams() {
        return urlParams;
    }

    public String getPostData() {
        return postData;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isTrustAllCerts() {
        return trustAllCerts;
    }

    public HttpRequester setTrustAllCerts(boolean trustAllCerts) {
        this.trustAllCerts = trustAllCerts;
        return this;
    }

    public boolean isTrustAllHosts() {
        return trustAllHosts;
    }

    public HttpRequester setTrustAllHosts(boolean trustAllHosts) {
        this.trustAllHosts = trustAllHosts;
        return this;
    }

    /**
     * @param keepAlive æ˜¯å¦ä¿æŒè¿æ¥
     *
     */
    public HttpRequester keepAlive(boolean keepAlive) {
        // Static call on HttpRequest, so the setting is not tied to this requester.
        HttpRequest.keepAlive(keepAlive);
        return this;
    }

    /**
     * æ·»åŠ HttpParamä¸Šçš„å‚æ•°ï¼Œæ·±å…‹éš”
     */
    private <T> HttpRequester addParam(Map<String, List<T>> params, String key, Object value) {
        // A null value is ignored; new values are appended to any existing list for the key.
        if (value != null) {
            List<T> values = params.get(key);
            if (values == null) {
                values = CollectionUtil.newArrayList();
            }
            // A List contributes its elements one by one; any other object, including a Set, is
            // added as a single value.
            if (value instanceof List) {
                values.addAll((Collection<? extends T>) value);
            } else {
                values.add((T) value);
            }
            params.put(key, values);
        }
        return this;
    }

    /**
     * æ·»åŠ HttpParamä¸Šçš„å‚æ•°ï¼Œæ·±å…‹éš”
     */
    private <T> HttpRequester putParam(Map<String, List<T>> params, String key, Object value) {
        // Replaces the key's values; null leaves the existing entry as it is.
        if (value != null) {
            if (value instanceof List) {
                // The caller's list is stored by reference, so later addParam calls on this key
                // add to that same list.
                params.put(key, (List<T>) value);
            } else {
                params.put(key, CollectionUtil.arrayListOf((T) value));
            }
        }
        return this;
    }

    /**
     * æ·»åŠ å¤šä¸ªè¯·æ±‚å¤?
     */
    @SuppressWarnings("unchecked")
    private <T> HttpRequester putAllParams(Map<String, List<T>> params, Map<String, ?> newParams) {
        // A null map is ignored; each entry replaces the values stored under its key.
        if (newParams != null) {
            for (Map.Entry<String, ?> entry : newParams.entrySet()) {
                this.putParam(params, entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * è¯·æ±‚æ–¹æ³•
     *
     */
    public enum Method {
        /**
         * name() is used as the HTTP verb text, so each constant must match the verb's spelling.
         */
        GET, POST, OPTIONS, PUT, DELETE, TRACE, PATCH, HEAD
    }

}
