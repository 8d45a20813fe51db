package com.beltefen.indiaes.service.interfaces.httpclient;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;

public final class HttpResponseSupport {

  /**
   * Static utility for getting response body as string from HTTP response. Can return <code>null</code> if the
   * response object does not contain an entity-body.
   */
  public static String getResponseBodyAsString(HttpResponse response, boolean needToUseItAgain)
      throws IOException, ParseException, IllegalArgumentException {
    HttpEntity ent = response.getEntity();
    if (ent != null) {
      if (needToUseItAgain) {
        // Buffering reads the whole body into memory, so it can be read again after being turned
        // into a string. The response is given the buffered copy.
        ent = new BufferedHttpEntity(ent);
        EntityUtils.updateEntity(response, ent);
      }

      // UTF-8 is used only when the entity declares no charset. Without buffering, this consumes
      // the body stream.
      return EntityUtils.toString(ent, StandardCharsets.UTF_8);
    } else {
      return null;
    }
  }

  private HttpResponseSupport() {

  }

}
