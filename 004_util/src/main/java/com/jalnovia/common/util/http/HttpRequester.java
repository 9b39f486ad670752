/*
 * Collects everything for one HTTP call through chained setters, then sends it with the
 * kevinsawicki HttpRequest library when execute or a verb method runs. URL params, form params and
 * files are kept as a list per key: the put methods replace a key's list, the add methods append
 * to it, and both skip null values. execute appends the URL params, applies the timeouts, trust
 * flags, Cookie header and headers, and then adds the files and form fields. These go as multipart
 * parts when files exist and as a form otherwise, and the raw post data follows. Any exception is
 * logged and turned into a null result.
 */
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
 * Http请求器
 *
 */
public class HttpRequester {

    /**
     * 日志
     */
    protected static final transient Log LOG = Logs.get();

    /**
     * 默认超时时间: 30秒
     */
    protected final static int DEFAULT_TIMEOUT = 30000;

    /**
     * 超时时间
     */
    protected int timeout = DEFAULT_TIMEOUT;

    /**
     * 请求URL
     */
    protected String url;

    /**
     * 请求URL携带的参数
     */
    protected Map<String, List<Object>> urlParams = new HashMap<>();

    /**
     * 表单参数
     */
    protected Map<String, List<Object>> formParams = new HashMap<>();

    /**
     * 上传文件
     */
    protected Map<String, List<File>> files = new HashMap<>();

    /**
     * Post 数据
     */
    protected String postData;

    /**
     * 请求头
     */
    protected Map<String, String> headers = new HashMap<>();

    /**
     * 请求Cookie
     */
    protected Cookie cookie = new Cookie();

    /**
     * 信任所有证书
     */
    protected boolean trustAllCerts;

    /**
     * 信任所有主机
     */
    protected boolean trustAllHosts;


    /**
     * 创建HttpRequest
     */
    public static HttpRequester create() {
        // A new requester starts with a 30000 ms timeout, empty parameter, file and header maps,
        // an empty Cookie and both trust flags off.
        return new HttpRequester();
    }

    /**
     * 执行GET
     *
     */
    public Response get() {
        // Each verb method only passes its Method to execute, so all of them return null when the
        // request fails.
        return execute(Method.GET);
    }

    /**
     * 执行POST
     *
     */
    public Response post() {
        return execute(Method.POST);
    }

    /**
     * 执行PUT
     *
     */
    public Response put() {
        return execute(Method.PUT);
    }

    /**
     * 执行DELETE
     *
     */
    public Response delete() {
        return execute(Method.DELETE);
    }

    /**
     * 执行PATCH
     *
     */
    public Response patch() {
        return execute(Method.PATCH);
    }

    /**
     * 执行HEAD
     *
     */
    public Response head() {
        return execute(Method.HEAD);
    }

    /**
     * 执行OPTIONS
     *
     */
    public Response options() {
        return execute(Method.OPTIONS);
    }

    /**
     * 执行TRACE
     *
     */
    public Response trace() {
        return execute(Method.TRACE);
    }

    /**
     * 设置超时时间
     *
     * @param timeoutMill 超时时间:毫秒
     */
    public HttpRequester setTimeout(int timeoutMill) {
        // The same value serves as both the connect timeout and the read timeout.
        this.timeout = timeoutMill;
        return this;
    }

    /**
     * 设置请求URL
     *
     */
    public HttpRequester setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 添加URL上的参数
     */
    public HttpRequester putUrlParam(String key, Object value) {
        // Replaces whatever list the key held. A null value leaves the key untouched.
        return putParam(urlParams, key, value);
    }

    /**
     * 添加URL上的参数
     */
    public HttpRequester addUrlParam(String key, Object value) {
        // Appends to the key's list, so repeated calls send the key once per value.
        return addParam(urlParams, key, value);
    }

    /**
     * 添加URL上的参数
     */
    public HttpRequester putAllUrlParams(Map<String, ?> urlParams) {
        return putAllParams(this.urlParams, urlParams);
    }

    /**
     * 设置POST文本。一般与表单提交互斥
     *
     */
    public HttpRequester setPostData(String postData) {
        // Sent with request.send after the form fields or parts have been added, and only when
        // non-null.
        this.postData = postData;
        return this;
    }

    /**
     * 添加请求头
     */
    public HttpRequester putHeader(String key, Object value) {
        // Any value is stored through toString. A null value still puts the key, mapped to null.
        if (value != null) {
            value = value.toString();
        }
        this.headers.put(key, (String) value);
        return this;
    }

    /**
     * 添加多个请求头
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
     * 添加单个Cookie
     */
    public HttpRequester putCookie(String key, String value) {
        // All cookie values go out as the single Cookie header that execute builds from
        // cookie.toString().
        this.cookie.set(key, value);
        return this;
    }

    /**
     * 设置Cookie
     */
    public HttpRequester setCookie(Cookie cookie) {
        // Replaces the whole Cookie object. A null here makes execute fail at cookie.toString()
        // and return null.
        this.cookie = cookie;
        return this;
    }

    /**
     * 获取Form
     *
     */
    public Map<String, List<Object>> getFormParams() {
        // Returns the live map, so changes made through it affect the next execute.
        return formParams;
    }

    /**
     * 设置数据
     *
     */
    public HttpRequester putAllFormParams(Map<String, ?> formParams) {
        return putAllParams(this.formParams, formParams);
    }

    /**
     * 设置数据
     *
     */
    public HttpRequester putFormParam(String key, Object value) {
        return putParam(this.formParams, key, value);
    }

    /**
     * 添加数据
     */
    public HttpRequester addFormParam(String key, Object value) {
        return addParam(this.formParams, key, value);
    }

    /**
     * 获取Files
     *
     */
    public Map<String, List<File>> getFiles() {
        return files;
    }

    /**
     * 设置文件
     */
    public HttpRequester putAllFiles(Map<String, File> files) {
        // Each file becomes a one-element list and replaces any earlier files under the same key.
        return putAllParams(this.files, files);
    }

    /**
     * 设置文件
     */
    public HttpRequester putFile(String key, File value) {
        return putParam(files, key, value);
    }

    /**
     * 添加数据
     */
    public HttpRequester addFile(String key, File value) {
        return addParam(this.files, key, value);
    }

    /**
     * 执行Http请求
     *
     * @param method Http方法
     */
    public Response execute(Method method) {
        try {
            // 拼接URL
            String requestUrl = url;
            // Query text is added only when URL params exist. A URL that already has '?' gets '&',
            // so "/p?a=1" plus b=2 becomes "/p?a=1&b=2". A null url with params throws here and
            // ends in the catch.
            if (!urlParams.isEmpty()) {
                // 判断是否已经拼接过参数
                if (requestUrl.contains("?")) {
                    requestUrl += "&";
                } else {
                    requestUrl += "?";
                }
                // 序列化，并进行Url编码
                requestUrl += UrlUtil.serializeWithEncode(this.urlParams);
            }
            // 避开HttpRequest奇葩的设计，get请求是HttpRequest.get(url) 而不是HttpRequest.get(url, Methot.GET)
            HttpRequest request = new HttpRequest(requestUrl, method.name());
            // 设置超时时间
            request.connectTimeout(timeout);
            request.readTimeout(timeout);
            // 信任所有证书
            if (trustAllCerts) {
                request.trustAllCerts();
            }
            // 信任所有主机
            if (trustAllHosts) {
                request.trustAllHosts();
            }
            // 设置cookie
            request.header("Cookie", cookie.toString());
            // 设置请求头
            if (!headers.isEmpty()) {
                // Custom headers are applied after the Cookie header.
                request.headers(headers);
            }
            // 是否有文件
            if (!files.isEmpty()) {
                // 如果有文件，并且有表单字段，先添加表单字段
                if (!formParams.isEmpty()) {
                    // With files present the body is multipart, so form values are added as text
                    // parts through toString before the files.
                    for (Map.Entry<String, List<Object>> entry : formParams.entrySet()) {
                        for (Object value : entry.getValue()) {
                            request.part(entry.getKey(), value.toString());
                        }
                    }
                }
                // 添加文件
                for (Map.Entry<String, List<File>> entry : this.files.entrySet()) {
                    for (File value : entry.getValue()) {
                        // Each file part uses the file's own name as the upload filename, with one
                        // part per file in the key's list.
                        request.part(entry.getKey(), value.getName(), value);
                    }
                }
            } else {
                // 是否有字段内容，进行填充
                if (!formParams.isEmpty()) {
                    for (Map.Entry<String, List<Object>> entry : formParams.entrySet()) {
                        for (Object value : entry.getValue()) {
                            // Without files, each value becomes a separate form field, so a key
                            // holding [1, 2] sends two fields.
                            request.form(entry.getKey(), value);
                        }
                    }
                }
            }
            // 是否有post携带的数据
            if (this.postData != null) {
                request.send(this.postData);
            }
            // 返回请求结果
            return new Response(request);
        } catch (Exception e) {
            // The log shows the base url without the appended query, the raw URL params and the
            // error message. Callers must check for a null Response.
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
     * @param keepAlive 是否保持连接
     *
     */
    public HttpRequester keepAlive(boolean keepAlive) {
        // This calls a static HttpRequest method, so the setting is not kept in this requester and
        // applies beyond it.
        HttpRequest.keepAlive(keepAlive);
        return this;
    }

    /**
     * 添加HttpParam上的参数，深克隆
     */
    private <T> HttpRequester addParam(Map<String, List<T>> params, String key, Object value) {
        // Null values are ignored. A List value is spread into the key's list and any other value
        // is added as one element, so adding a=1 and then a=[2,3] leaves a=[1,2,3].
        if (value != null) {
            List<T> values = params.get(key);
            if (values == null) {
                // Only a missing key gets a fresh list. An existing list, even a caller's list
                // stored by putParam, is appended to in place.
                values = CollectionUtil.newArrayList();
            }
            if (value instanceof List) {
                values.addAll((Collection<? extends T>) value);
            } else {
                values.add((T) value);
            }
            // This put is needed for a freshly created list; for an existing list it puts back the
            // same object.
            params.put(key, values);
        }
        return this;
    }

    /**
     * 添加HttpParam上的参数，深克隆
     */
    private <T> HttpRequester putParam(Map<String, List<T>> params, String key, Object value) {
        // A List value is stored as the same object, without copying. Any other value, including a
        // Set or an array, becomes a one-element list, and a null value is skipped so the old
        // entry stays.
        if (value != null) {
            if (value instanceof List) {
                params.put(key, (List<T>) value);
            } else {
                params.put(key, CollectionUtil.arrayListOf((T) value));
            }
        }
        return this;
    }

    /**
     * 添加多个请求头
     */
    @SuppressWarnings("unchecked")
    private <T> HttpRequester putAllParams(Map<String, List<T>> params, Map<String, ?> newParams) {
        // A null map is ignored. Each entry goes through putParam, so entries with null values
        // leave existing keys alone.
        if (newParams != null) {
            for (Map.Entry<String, ?> entry : newParams.entrySet()) {
                this.putParam(params, entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * 请求方法
     *
     */
    public enum Method {
        /**
         * execute passes name() as the HTTP method string, so the constant names must match the
         * verbs exactly.
         */
        GET, POST, OPTIONS, PUT, DELETE, TRACE, PATCH, HEAD
    }

}
