/*
 * Builds the app's shared Gson, OkHttp client, Retrofit builder, shimmer animation and Glide
 * request options from plain static factory methods. The inputs feed the outputs: provideGson and
 * provideOkHttpClient supply provideRetrofitBuilder, and provideShimmer supplies
 * provideRequestOptions, so a caller creates the inputs first. No method keeps state, and each
 * call returns a new object.
 */
package app.core;

import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;
import com.google.gson.Gson;

import app.data.network.util.AuthInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The provider methods AppComponent calls to fill its network and image slots. Each result is
 * cached in its AppComponent slot, so every method runs at most once per component.
 */
public final class AppModule {

    /**
     * The private constructor stops outside code from making an instance; every member is static.
     */
    private AppModule() {
    }

    public static Gson provideGson() {
        return new Gson();
    }

    /**
     * Every request goes through the AuthInterceptor, which adds the stored token.
     */
    public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .build();
    }

    /**
     * Glide's default options: a shimmering placeholder while an image loads.
     */
    public static RequestOptions provideRequestOptions(Shimmer shimmer) {
        ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
        // The drawable takes its animation settings from the given Shimmer, so a change in
        // provideShimmer changes every image placeholder.
        shimmerDrawable.setShimmer(shimmer);
        return new RequestOptions().placeholder(shimmerDrawable);
    }

    /**
     * Returns the builder unbuilt; AppComponent builds one Retrofit per API interface from it. The
     * base URL is a setting: the system property "backend.url", by default the backend stand-in on
     * this machine.
     */
    public static Retrofit.Builder provideRetrofitBuilder(Gson gson, OkHttpClient client) {
        // A value set in backend.url must end in a slash, because Retrofit rejects a base URL
        // whose path lacks one.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", "http://127.0.0.1:8089/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client);
    }

    public static Shimmer provideShimmer() {
        // With auto-start on, a drawable given this shimmer starts animating by itself, with no
        // separate start call.
        return new Shimmer.AlphaHighlightBuilder()
                .setAutoStart(true)
                .build();
    }
}
