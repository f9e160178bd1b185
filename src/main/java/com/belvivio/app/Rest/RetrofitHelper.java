/*
 * Builds and caches the Retrofit instances that the app's service interfaces are created from, one
 * per backend host, plus helpers that wrap strings and files as multipart request parts. Each
 * getter creates its instance on first call and stores it in the matching public static field.
 * Later calls, and the alias getters at the end that delegate to them, return that same object;
 * within this class only rebuildBaseRetrofit replaces an instance that already exists. Every
 * instance uses the same Gson setup: fields declared as RealmObject are skipped,
 * RealmList<RealmString> is read from a JSON array of strings, and parsing is lenient. The
 * instances differ in timeouts, in whether the scalars converter comes before Gson, and in a
 * response interceptor. That interceptor reads each body into a string, may log it or check it for
 * an inactive-session error, and then rebuilds the response from that string.
 */
package com.belvivio.app.Rest;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import android.content.Context;
import android.net.Uri;

import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.reflect.TypeToken;
import com.belvivio.app.MainApplication;
import com.belvivio.app.Model.APIError;
import com.belvivio.app.Model.RealmString;
import com.belvivio.app.Utils.FileUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Only static members are declared and the class is abstract, so callers reach everything through
 * the class name and never hold an instance.
 */
public abstract class RetrofitHelper {

    /**
     * Each of these fields stays null until its getter first runs. After that, the getter returns
     * the stored object without re-reading its base URL, so a changed backend URL only takes
     * effect for baseRetrofit, through rebuildBaseRetrofit.
     */
    public static Retrofit appRetrofit = null;
    /**
     * Set lazily by getBaseRetrofit and overwritten unconditionally by rebuildBaseRetrofit. Code
     * that already created a service from the old instance keeps using the old instance.
     */
    public static Retrofit baseRetrofit = null;
    public static Retrofit mastercardRetrofit = null;
    public static Retrofit mfaRetrofit = null;
    public static Retrofit fullertonRetrofit = null;
    /**
     * Shares its base URL with appRetrofit but is built without the session-check interceptor or
     * the custom TLS socket factory.
     */
    public static Retrofit plainRetrofit = null;
    public static Retrofit portalRetrofit = null;
    /** The tele-consult gateway's API; the call service's token pages (unnamed.ApiService2) are on its host. */
    public static final String FULLERTON_API_URL = "https://apiv2-gateway-ssl.fullertonhealthtech.com/client-open-web/open/v1/api/";

    /**
     * Wraps a plain value as a request body whose media type is multipart/form-data, ready to pass
     * as a text field in a multipart call. The value is written to the debug log through Timber
     * first, so anything passed here shows up in debug output wherever a Timber tree is planted.
     */
    public static RequestBody createService(String name) {
        timber.log.Timber.d(name);
        return RequestBody.create(
                MultipartBody.FORM, name);
    }

    /**
     * Lazily builds the portal instance with 120-second connect, read and write timeouts. The nine
     * portal aliases below all resolve here, so they share one OkHttpClient and its connection
     * pool.
     */
    public static Retrofit getPortalRetrofit() {


        // The check-then-assign is not synchronized. If two threads enter it at the same moment,
        // each may build a client, and the later assignment wins.
        if (portalRetrofit == null) {

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

            // NONE level keeps headers and bodies of requests and responses on this client,
            // including multipart uploads, out of the log.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            // Application interceptors run in the order they are added, so the logging interceptor
            // sees the request before the body-reading interceptor below proceeds with it.
            OkHttpClient client =

                    new OkHttpClient.Builder()

                            .connectTimeout(120L, TimeUnit.SECONDS)

                            .readTimeout(120L, TimeUnit.SECONDS)

                            .writeTimeout(120L, TimeUnit.SECONDS)

                            // logging interceptor, kept at NONE level on this client

                            .addInterceptor(loggingInterceptor)

                            .addInterceptor(new Interceptor() {

                                @Override
                                public Response intercept(Chain chain) throws IOException {

                                    Response response = chain.proceed(chain.request());

                                    // string() buffers the whole response in memory and closes the
                                    // original body. The rebuild step below is therefore what lets
                                    // Retrofit's converter read the content afterwards.
                                    final String body = response.body().string();

                                    // Logs the full response body at debug level even though the
                                    // logging interceptor above is set to NONE. Only the OkHttp
                                    // logging is switched off, not this Timber call.
                                    timber.log.Timber.d(body);

                                    // the body can only be read once, so it is rebuilt from the string
                                    return response.newBuilder()
                                            .body(ResponseBody.create(response.body().contentType(), body))
                                            .build();
                                }

                            })
                            .build();

            // The exclusion uses equals on the declared class, so only fields whose declared type
            // is exactly RealmObject are skipped. A field declared as a RealmObject subclass, for
            // example RealmString, is still serialized and deserialized. Returning false from
            // shouldSkipClass means no whole type is ever excluded.
            Gson realmGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getDeclaredClass().equals(RealmObject.class));
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(),
                    new TypeAdapter() {
                        @Override
                        public void write(JsonWriter out, Object value) {
                            // The raw TypeAdapter hands over an Object, cast here to a raw
                            // RealmList. Gson only routes values of the registered
                            // RealmList<RealmString> type to this adapter.
                            writeList(out, (RealmList) value);
                        }


                        @Override
                        public RealmList read(JsonReader in) throws IOException {
                            // Expects a JSON array of strings and wraps each element in a new
                            // RealmString. For example, ["a","b"] gives a two-element list, and []
                            // gives an empty list.
                            RealmList<RealmString> list = new RealmList<>();
                            // beginArray throws IllegalStateException if the field holds an
                            // object, a string or null instead of an array. In that case
                            // deserialization of the whole response fails.
                            in.beginArray();
                            while (in.hasNext()) {
                                // nextString also accepts a JSON number and returns its text, so
                                // [5] yields a RealmString holding "5". A nested object, array or
                                // null element makes nextString throw.
                                String item = in.nextString();
                                list.add(new RealmString(item));
                            }
                            in.endArray();
                            return list;
                        }

                        public void writeList(JsonWriter out, final RealmList abc) {
                            // nothing is written for RealmString lists
                        }

                    }).setLenient().create();

            // Retrofit.Builder.baseUrl throws IllegalArgumentException when the URL cannot be
            // parsed or its path does not end in "/". Whatever MainApplication.backendUrl returns
            // must therefore keep the trailing slash that the default value has.
            portalRetrofit = new Retrofit.Builder()

                    .baseUrl(MainApplication.backendUrl("https://portal-service.example/"))

                    .client(client)

                    .addConverterFactory(ScalarsConverterFactory.create())

                    .addConverterFactory(GsonConverterFactory.create(realmGson))

                    .build();

        }



        return portalRetrofit;

    }

    /**
     * Same construction as the portal instance but with 60-second timeouts. It adds a parse
     * attempt of each response body inside the interceptor. The twelve tele-consult aliases below
     * resolve here.
     */
    public static Retrofit getFullertonRetrofit() {


        if (fullertonRetrofit == null) {

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient client =

                    new OkHttpClient.Builder()

                            .connectTimeout(60L, TimeUnit.SECONDS)

                            .readTimeout(60L, TimeUnit.SECONDS)

                            .writeTimeout(60L, TimeUnit.SECONDS)

                            // logging interceptor, kept at NONE level on this client

                            .addInterceptor(loggingInterceptor)

                            .addInterceptor(new Interceptor() {

                                @Override
                                public Response intercept(Chain chain) throws IOException {

                                    Response response = chain.proceed(chain.request());

                                    final String body = response.body().string();

                                    timber.log.Timber.d(body);

                                    // The anonymous Converter parses the buffered body as a
                                    // JSONObject. A body that is not a JSON object, such as an
                                    // array, plain text or an empty string, raises JSONException,
                                    // which is caught and printed. The interceptor then still goes
                                    // on to return the rebuilt response.
                                    new Converter() {
                                        @Override
                                        public JSONObject convert(Object value) {
                                            return parse((Response) value);
                                        }

                                        private JSONObject parse(Response response) {
                                            JSONObject obj = null;

                                            try {
                                                obj = new JSONObject(body);
                                                Gson gson = new Gson();

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            return null;
                                        }
                                    }.convert(response);

                                    // The rebuilt body keeps the original content type but is
                                    // backed by the buffered string, so it can be read again by
                                    // the Gson or scalars converter.
                                    return response.newBuilder()
                                            .body(ResponseBody.create(response.body().contentType(), body))
                                            .build();
                                }

                            })
                            .build();

            Gson realmGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getDeclaredClass().equals(RealmObject.class));
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(),
                    new TypeAdapter() {
                        @Override
                        public void write(JsonWriter out, Object value) {
                            writeList(out, (RealmList) value);
                        }


                        @Override
                        public RealmList read(JsonReader in) throws IOException {
                            RealmList<RealmString> list = new RealmList<>();
                            in.beginArray();
                            while (in.hasNext()) {
                                String item = in.nextString();
                                list.add(new RealmString(item));
                            }
                            in.endArray();
                            return list;
                        }

                        public void writeList(JsonWriter out, final RealmList abc) {
                            // nothing is written for RealmString lists
                        }

                    }).setLenient().create();

            // FULLERTON_API_URL already ends in "/", which Retrofit requires of a base URL with a
            // path. Relative service paths are resolved beneath that path.
            fullertonRetrofit = new Retrofit.Builder()

                    .baseUrl(MainApplication.backendUrl(FULLERTON_API_URL))

                    .client(client)

                    .addConverterFactory(ScalarsConverterFactory.create())

                    .addConverterFactory(GsonConverterFactory.create(realmGson))

                    .build();

        }



        return fullertonRetrofit;

    }

    /**
     * Lazily builds the member-server instance with 120-second timeouts. Its interceptor buffers
     * and rebuilds the body without logging it. getApiClient resolves here, unlike the similarly
     * named getApiRetrofit, which goes to the portal.
     */
    public static Retrofit getBaseRetrofit() {



        if (baseRetrofit == null) {

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient client =

                    new OkHttpClient.Builder()

                            .connectTimeout(120L, TimeUnit.SECONDS)

                            .readTimeout(120L, TimeUnit.SECONDS)

                            .writeTimeout(120L, TimeUnit.SECONDS)

                            // logging interceptor, kept at NONE level on this client

                            .addInterceptor(loggingInterceptor)

                            .addInterceptor(new Interceptor() {

                                @Override
                                public Response intercept(Chain chain) throws IOException {

                                    Response response = chain.proceed(chain.request());
                                    // The body is read only so the response can be rebuilt from a
                                    // string. Unlike the portal and gateway clients, nothing is
                                    // logged or parsed here.
                                    final String body = response.body().string();

                                    return response.newBuilder()
                                            .body(ResponseBody.create(response.body().contentType(), body))
                                            .build();
                                }

                            })
                            .build();

            Gson realmGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getDeclaredClass().equals(RealmObject.class));
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(),
                    new TypeAdapter() {
                        @Override
                        public void write(JsonWriter out, Object value) {
                            writeList(out, (RealmList) value);
                        }


                        @Override
                        public RealmList read(JsonReader in) throws IOException {
                            RealmList<RealmString> list = new RealmList<>();
                            in.beginArray();
                            while (in.hasNext()) {
                                String item = in.nextString();
                                list.add(new RealmString(item));
                            }
                            in.endArray();
                            return list;
                        }

                        public void writeList(JsonWriter out, final RealmList abc) {
                            // nothing is written for RealmString lists
                        }

                    }).setLenient().create();

            baseRetrofit = new Retrofit.Builder()

                    .baseUrl(MainApplication.getBaseUrl())

                    .client(client)

                    .addConverterFactory(ScalarsConverterFactory.create())

                    .addConverterFactory(GsonConverterFactory.create(realmGson))

                    .build();

        }



        return baseRetrofit;

    }

    /**
     * Always builds a fresh client and Retrofit, re-reading MainApplication.getBaseUrl() on each
     * call, and stores the result in baseRetrofit. Later calls to getBaseRetrofit and getApiClient
     * then return the new instance. The setup matches getBaseRetrofit exactly: 120-second
     * timeouts, a non-logging body interceptor, and scalars before Gson.
     */
    public static Retrofit rebuildBaseRetrofit(boolean gson) {


            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient client =

                    new OkHttpClient.Builder()

                            .connectTimeout(120L, TimeUnit.SECONDS)

                            .readTimeout(120L, TimeUnit.SECONDS)

                            .writeTimeout(120L, TimeUnit.SECONDS)

                            // logging interceptor, kept at NONE level on this client

                            .addInterceptor(loggingInterceptor)

                            .addInterceptor(new Interceptor() {

                                @Override
                                public Response intercept(Chain chain) throws IOException {

                                    Response response = chain.proceed(chain.request());
                                    final String body = response.body().string();

                                    return response.newBuilder()
                                            .body(ResponseBody.create(response.body().contentType(), body))
                                            .build();
                                }

                            })
                            .build();

            Gson realmGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getDeclaredClass().equals(RealmObject.class));
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(),
                    new TypeAdapter() {
                        @Override
                        public void write(JsonWriter out, Object value) {
                            writeList(out, (RealmList) value);
                        }


                        @Override
                        public RealmList read(JsonReader in) throws IOException {
                            RealmList<RealmString> list = new RealmList<>();
                            in.beginArray();
                            while (in.hasNext()) {
                                String item = in.nextString();
                                list.add(new RealmString(item));
                            }
                            in.endArray();
                            return list;
                        }

                        public void writeList(JsonWriter out, final RealmList abc) {
                            // nothing is written for RealmString lists
                        }

                    }).setLenient().create();

            // Replaces any cached instance. Services created earlier from the previous instance
            // keep the previous base URL and client.
            baseRetrofit = new Retrofit.Builder()

                    .baseUrl(MainApplication.getBaseUrl())

                    .client(client)

                    .addConverterFactory(ScalarsConverterFactory.create())

                    .addConverterFactory(GsonConverterFactory.create(realmGson))

                    .build();




        return baseRetrofit;

    }

    /**
     * Lazily builds a 60-second-timeout instance whose interceptor logs the body through Timber
     * and attempts a JSONObject parse, just as the tele-consult client does. Its base URL comes
     * from MainApplication.backendUrl with the fixed gateway address as the argument.
     */
    public static Retrofit getMastercardRetrofit() {



        if (mastercardRetrofit == null) {

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient client =

                    new OkHttpClient.Builder()

                            .connectTimeout(60L, TimeUnit.SECONDS)

                            .readTimeout(60L, TimeUnit.SECONDS)

                            .writeTimeout(60L, TimeUnit.SECONDS)

                            // logging interceptor, kept at NONE level on this client

                            .addInterceptor(loggingInterceptor)

                            .addInterceptor(new Interceptor() {

                                @Override
                                public Response intercept(Chain chain) throws IOException {

                                    Response response = chain.proceed(chain.request());
                                    final String body = response.body().string();

                                    timber.log.Timber.d(body);

                                    // A non-JSON-object body only produces a printed JSONException
                                    // here. The response is still rebuilt and passed on.
                                    new Converter() {
                                        @Override
                                        public JSONObject convert(Object value) {
                                            return parse((Response) value);
                                        }

                                        private JSONObject parse(Response response) {
                                            JSONObject obj = null;

                                            try {
                                                obj = new JSONObject(body);

                                                Gson gson = new Gson();

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            return null;
                                        }
                                    }.convert(response);

                                    return response.newBuilder()
                                            .body(ResponseBody.create(response.body().contentType(), body))
                                            .build();
                                }

                            })
                            .build();

            Gson realmGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getDeclaredClass().equals(RealmObject.class));
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(),
                    new TypeAdapter() {
                        @Override
                        public void write(JsonWriter out, Object value) {
                            writeList(out, (RealmList) value);
                        }


                        @Override
                        public RealmList read(JsonReader in) throws IOException {
                            RealmList<RealmString> list = new RealmList<>();
                            in.beginArray();
                            while (in.hasNext()) {
                                String item = in.nextString();
                                list.add(new RealmString(item));
                            }
                            in.endArray();
                            return list;
                        }

                        public void writeList(JsonWriter out, final RealmList abc) {
                            // nothing is written for RealmString lists
                        }

                    }).setLenient().create();

            mastercardRetrofit = new Retrofit.Builder()

                    .baseUrl(MainApplication.backendUrl("https://ap-gateway.mastercard.com/"))

                    .client(client)

                    .addConverterFactory(ScalarsConverterFactory.create())

                    .addConverterFactory(GsonConverterFactory.create(realmGson))

                    .build();

        }



        return mastercardRetrofit;

    }

    /**
     * Lazily builds the MFA instance with 60-second timeouts and the same log-and-parse
     * interceptor as the gateway clients. getTeleClient is its only alias.
     */
    public static Retrofit getMfaRetrofit() {



        if (mfaRetrofit == null) {

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient client =

                    new OkHttpClient.Builder()

                            .connectTimeout(60L, TimeUnit.SECONDS)

                            .readTimeout(60L, TimeUnit.SECONDS)

                            .writeTimeout(60L, TimeUnit.SECONDS)

                            // logging interceptor, kept at NONE level on this client

                            .addInterceptor(loggingInterceptor)

                            .addInterceptor(new Interceptor() {

                                @Override
                                public Response intercept(Chain chain) throws IOException {

                                    Response response = chain.proceed(chain.request());
                                    final String body = response.body().string();

                                    timber.log.Timber.d(body);

                                    new Converter() {
                                        @Override
                                        public JSONObject convert(Object value) {
                                            return parse((Response) value);
                                        }

                                        private JSONObject parse(Response response) {
                                            JSONObject obj = null;

                                            try {
                                                obj = new JSONObject(body);

                                                Gson gson = new Gson();

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            return null;
                                        }
                                    }.convert(response);

                                    return response.newBuilder()
                                            .body(ResponseBody.create(response.body().contentType(), body))
                                            .build();
                                }

                            })
                            .build();

            Gson realmGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getDeclaredClass().equals(RealmObject.class));
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(),
                    new TypeAdapter() {
                        @Override
                        public void write(JsonWriter out, Object value) {
                            writeList(out, (RealmList) value);
                        }


                        @Override
                        public RealmList read(JsonReader in) throws IOException {
                            RealmList<RealmString> list = new RealmList<>();
                            in.beginArray();
                            while (in.hasNext()) {
                                String item = in.nextString();
                                list.add(new RealmString(item));
                            }
                            in.endArray();
                            return list;
                        }

                        public void writeList(JsonWriter out, final RealmList abc) {
                            // nothing is written for RealmString lists
                        }

                    }).setLenient().create();

            mfaRetrofit = new Retrofit.Builder()

                    .baseUrl(MainApplication.backendUrl("https://auth-gateway.example/MFA/"))

                    .client(client)

                    .addConverterFactory(ScalarsConverterFactory.create())

                    .addConverterFactory(GsonConverterFactory.create(realmGson))

                    .build();

        }



        return mfaRetrofit;

    }

    /**
     * Lazily builds the app-API instance. Only connect and read timeouts are set, so writes keep
     * OkHttp's default timeout. Every response passes through interceptWithSessionCheck before
     * conversion.
     */
    public static Retrofit getAppRetrofit() {


        if (appRetrofit == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder()

                    .connectTimeout(120L, TimeUnit.SECONDS)

                    .readTimeout(120L, TimeUnit.SECONDS)

                    .addInterceptor(RetrofitHelper::interceptWithSessionCheck);

            // TLSSocketFactory is installed together with its own trust manager. If its
            // constructor throws KeyManagementException or NoSuchAlgorithmException, the stack
            // trace is printed and the client is built with OkHttp's default socket factory
            // instead.
            try {
                TLSSocketFactory tlsSocketFactory = new TLSSocketFactory();
                builder.sslSocketFactory(tlsSocketFactory, tlsSocketFactory.getTrustManager());
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            OkHttpClient client = builder.build();

            Gson realmGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getDeclaredClass().equals(RealmObject.class));
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(),
                    new TypeAdapter() {
                        @Override
                        public void write(JsonWriter out, Object value) {
                            writeList(out, (RealmList) value);
                        }


                        @Override
                        public RealmList read(JsonReader in) throws IOException {
                            RealmList<RealmString> list = new RealmList<>();
                            in.beginArray();
                            while (in.hasNext()) {
                                String item = in.nextString();
                                list.add(new RealmString(item));
                            }
                            in.endArray();
                            return list;
                        }

                        public void writeList(JsonWriter out, final RealmList abc) {
                            // nothing is written for RealmString lists
                        }

                    }).setLenient().create();

            // Only the Gson converter is added, so every response type, String included, is parsed
            // as JSON. A raw-text reply declared as String gets no scalars shortcut here.
            appRetrofit = new Retrofit.Builder()

                    .baseUrl(MainApplication.getApiBaseUrl())

                    .client(client)

                    .addConverterFactory(GsonConverterFactory.create(realmGson))

                    .build();

        }



        return appRetrofit;

    }

    /**
     * Lazily builds an instance on the same base URL as getAppRetrofit, but with a bare client. It
     * has no interceptors, no custom socket factory, and only connect and read timeouts set.
     * Responses are therefore never checked for the inactive-session error.
     */
    public static Retrofit getPlainRetrofit() {


        if (plainRetrofit == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder()

                    .connectTimeout(120L, TimeUnit.SECONDS)

                    .readTimeout(120L, TimeUnit.SECONDS);

            Gson realmGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getDeclaredClass().equals(RealmObject.class));
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(),
                    new TypeAdapter() {
                        @Override
                        public void write(JsonWriter out, Object value) {
                            writeList(out, (RealmList) value);
                        }


                        @Override
                        public RealmList read(JsonReader in) throws IOException {
                            RealmList<RealmString> list = new RealmList<>();
                            in.beginArray();
                            while (in.hasNext()) {
                                String item = in.nextString();
                                list.add(new RealmString(item));
                            }
                            in.endArray();
                            return list;
                        }

                        public void writeList(JsonWriter out, final RealmList abc) {
                            // nothing is written for RealmString lists
                        }

                    }).setLenient().create();

            plainRetrofit = new Retrofit.Builder()

                    .baseUrl(MainApplication.getApiBaseUrl())

                    .client(builder.build())

                    .addConverterFactory(GsonConverterFactory.create(realmGson))

                    .build();

        }



        return plainRetrofit;

    }

    /**
     * Called from interceptWithSessionCheck with the buffered body. Posts an APIError on the
     * default EventBus once for each "member.error.session.unactive" entry in actionErrors when
     * status is "error". It returns null in every case.
     */
    private static JSONObject handleSessionError(String body, Response response) {
        try {
            // A body that is not a JSON object throws JSONException here and goes straight to the
            // catch. No event is posted and the response continues unchanged.
            JSONObject obj = new JSONObject(body);

            Gson gson = new Gson();

            // has() guards getString, so a body without a status key skips the loop. If status is
            // "error" but actionErrors is missing or is not an array, getJSONArray throws
            // JSONException, which the catch below absorbs.
            if (obj.has("status") && Objects.equals(obj.getString("status"), "error")) {
                JSONArray actionErrors = obj.getJSONArray("actionErrors");
                for (int i = 0; i < actionErrors.length(); i++) {
                    // JSONArray.get returns the bare string, and Gson's fromJson reads it as a
                    // lenient unquoted literal. For example, the element
                    // member.error.session.unactive comes back as that same text and matches the
                    // comparison below.
                    String actionError = gson.fromJson(actionErrors.get(i).toString(), String.class);

                    if (actionError.equals("member.error.session.unactive")) {
                        // The event is posted from the thread running the interceptor, usually an
                        // OkHttp dispatcher thread for enqueued calls. Each subscriber's
                        // threadMode decides where it runs. Two matching entries post two events.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new APIError());
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Used only by getAppRetrofit's client. It lets the request proceed, buffers the body, runs
     * the session-error check on the string, and then hands Retrofit a response rebuilt from the
     * same string.
     */
    private static Response interceptWithSessionCheck(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        final String body = response.body().string();

        // The Converter wrapper just forwards to handleSessionError. Its return value is not used,
        // so the check works only through the EventBus event.
        new Converter() {
            @Override
            public JSONObject convert(Object value) {
                return handleSessionError(body, (Response) value);
            }
        }.convert(response);


        // the body can only be read once, so it is rebuilt from the string
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), body))
                .build();
    }

    /**
     * Builds a multipart file part named name, with the file's own name as the filename. The
     * content type is guessed from the extension: a ".jpg" name gives "image/jpeg", and an unknown
     * extension gives null, so the body carries no media type.
     */
    public static MultipartBody.Part createFilePart(String name, String path, Context context) {
        timber.log.Timber.d("FilePath: %s", path);
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody reqBody =
                RequestBody.create(
                        contentType == null ? null : MediaType.parse(contentType),
                        FileUtils.getFileFromUri(context, uri));
        // createFormData runs twice, once for this log line and once for the return value. Both
        // parts wrap the same reqBody.
        timber.log.Timber.d(MultipartBody.Part.createFormData(name, file.getName(), reqBody).toString());
        return MultipartBody.Part.createFormData(name, file.getName(), reqBody);
    }

    /*
        Other names the callers use for the instances above. The portal server takes every "api.php"
        call (patients, GP search, consults, prescriptions, FAQ); its String replies need the scalars
        converter, which these names get from it.
     */

    public static Retrofit getApiRetrofit() {
        // All nine names in this group return the single portal instance, so services built
        // through any of them share its cache, timeouts and scalars-first converters.
        return getPortalRetrofit();
    }

    /**
     * Equivalent to getApiRetrofit; nothing about the returned object depends on which alias is
     * called.
     */
    public static Retrofit getDaRetrofit() {
        return getPortalRetrofit();
    }

    public static Retrofit getDaClient() {
        return getPortalRetrofit();
    }

    public static Retrofit getConsultRetrofit() {
        return getPortalRetrofit();
    }

    public static Retrofit getBookingRetrofit() {
        return getPortalRetrofit();
    }

    public static Retrofit getPatientRetrofit() {
        return getPortalRetrofit();
    }

    /**
     * Equivalent to getPortalRetrofit, with the same lazily built instance.
     */
    public static Retrofit getSkubbsRetrofit() {
        return getPortalRetrofit();
    }

    public static Retrofit getRetrofitGPXInstance() {
        return getPortalRetrofit();
    }

    /**
     * Last of the portal aliases. Changing getPortalRetrofit changes every one of them at once.
     */
    public static Retrofit getServiceRetrofit() {
        return getPortalRetrofit();
    }

    /*
        The tele-consult server (user info, appointments, doctors, on-demand queue, symptoms,
        prescriptions, ART uploads).
     */

    public static Retrofit getRetrofit() {
        // All twelve names in this group return the instance built by getFullertonRetrofit, rooted
        // at FULLERTON_API_URL unless MainApplication.backendUrl substitutes another address.
        return getFullertonRetrofit();
    }

    /**
     * Not to be confused with getApiClient, which returns the member-server instance instead.
     */
    public static Retrofit getClient() {
        return getFullertonRetrofit();
    }

    public static Retrofit getFullerClient() {
        return getFullertonRetrofit();
    }

    public static Retrofit getFullerRetrofit() {
        return getFullertonRetrofit();
    }

    /**
     * Equivalent to getFullertonRetrofit. No separate environment is selected by the "Live" name.
     */
    public static Retrofit getLiveFullerRetrofit() {
        return getFullertonRetrofit();
    }

    public static Retrofit getUserInfoRetrofit() {
        return getFullertonRetrofit();
    }

    public static Retrofit getTelemedRetrofit() {
        return getFullertonRetrofit();
    }

    public static Retrofit getLfClient() {
        return getFullertonRetrofit();
    }

    /**
     * Equivalent to getFullertonRetrofit, with its 60-second timeouts and body logging.
     */
    public static Retrofit getSoldafenRetrofit() {
        return getFullertonRetrofit();
    }

    public static Retrofit getPartnerRetrofit() {
        return getFullertonRetrofit();
    }

    public static Retrofit getAppointmentRetrofit() {
        return getFullertonRetrofit();
    }

    /**
     * Last of the tele-consult aliases. Services from it share one client with the other eleven.
     */
    public static Retrofit getPrescriptionRetrofit() {
        return getFullertonRetrofit();
    }

    /*
        The MFA server (one-time passwords of the tele-consult profile).
     */

    public static Retrofit getTeleClient() {
        // Returns the MFA instance, whose base URL differs from the tele-consult gateway's.
        return getMfaRetrofit();
    }

    /*
        The app API (MainApplication.getApiBaseUrl()) with its session check.
     */

    public static Retrofit getVersionRetrofit() {
        // Both app-API aliases return the instance whose responses are checked for the
        // inactive-session error.
        return getAppRetrofit();
    }

    public static Retrofit getSecureApiClient() {
        // Equivalent to getAppRetrofit, including the TLSSocketFactory setup when that factory can
        // be created.
        return getAppRetrofit();
    }

    /*
        The member server (MainApplication.getBaseUrl()), where the ".asp" pages live.
     */

    public static Retrofit getApiClient() {
        // Returns baseRetrofit, so after rebuildBaseRetrofit has run this alias gives the rebuilt
        // instance.
        return getBaseRetrofit();
    }

    public static RequestBody createPartFromString(String name) {
        // Same as createService, so the value is also written to the Timber debug log before being
        // wrapped as a multipart/form-data body.
        return createService(name);
    }
}
