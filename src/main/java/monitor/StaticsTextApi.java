/*
 * Retrofit endpoints for a full URL: a streamed raw-body download, and a GET whose body is
 * delivered as text.
 */
package monitor;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface StaticsTextApi {
	@GET
	@Streaming
	Call<ResponseBody> downloadStream(@Url String fileUrl);

	@GET
	Observable<String> fetchText(@Url String fileUrl);
}
