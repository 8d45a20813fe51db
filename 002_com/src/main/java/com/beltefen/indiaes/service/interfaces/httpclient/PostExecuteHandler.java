package com.beltefen.indiaes.service.interfaces.httpclient;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Callback for the execute overloads of HttpClientService, run on the calling thread after success
 * or failure. On failure the response is null.
 */
public interface PostExecuteHandler {

  /**
   * The on done action called after result has been completely processed.
   *
   * @param request the HTTP request which was executed
   * @param response the HTTP response build from the response body; is null of the error happens
   * @param additionalInfo the additional information to explain the response: it CAN be a
   *            {@link ResponseProcessingAdapter.ResponseBodyStatus}, {@link ResponseProcessingAdapter.FaultResponseException}
   *            , {@link Exception} or another object; the value CANNOT be any Java primitives types and string
   */
  void onPostExecute(HttpUriRequest request, HttpResponse response, Exception additionalInfo);

}
