package com.beltefen.indiaes.service.interfaces.browser;

import com.pelrelix.ds.util.StringUtilities;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Contains the set of parameters to be sent to a HTTP server when using
 * POST or GET as HTTP method. A HTTPRequest object is composed of a <code>
 * List</code> of <code>HTTPRequestParameter</code> objects.
 * 
 */
public class HTTPRequest {

	/**
	 * The method names are lower case. setMethod accepts any string, so callers comparing methods
	 * must match these exact values.
	 */
	public static final String HTTP_POST = "post"; 
	public static final String HTTP_GET = "get";
	
	/**
	 * Which characters to quote.
	 */
	private static final char[] CHARACTERS_TO_QUOTE = {
		'&', '"', '<', '>'
	};

	/**
	 * List containing all parameters set to the HTTPRequest object by using the
	 * constructor or the <code>addParameter</code> method.
	 */
	private List<HTTPRequestParameter> httpRequestParameters = null;

	/**
	 * The method to which the request should be send to, default is POST.
	 */
	private String method = null;

	/**
	 * Which encoding to use to encode the HTTPRequestParameter name/value pairs.
	 */
	private String encoding;

	/**
	 * The defaults '?' and '&' can only be replaced through the two-character constructor; both
	 * are fixed for the lifetime of the object.
	 */
	private char querySeparator = '?';

	private char parameterSeparator = '&';

	/**
	 * Constructs an empty <code>HTTPRequest</code> object.
	 */
	public HTTPRequest() {
		super();
		// The list must exist before any addParameter call, which is why every other constructor
		// starts with this().
		httpRequestParameters = new ArrayList<HTTPRequestParameter>();
		method = HTTP_POST;

		// set default encoding (HTML)
		encoding = "UTF-8";
	}

	/**
	 * Constructs a <code>HTTPRequest</code> object and adds <code>parameter</code>.
	 * @param parameter a HTTPRequestParameter.
	 */
	public HTTPRequest(final HTTPRequestParameter parameter) {
		this();
		addParameter(parameter);
	}

	/**
	 * Constructs a <code>HTTPRequest</code> with the given separators.
	 * @param querySeparator separator between URL and query
	 * @param parameterSeparator separator between parameters
	 */
	public HTTPRequest(char querySeparator, char parameterSeparator) {
		this();
		// Assigned after this(), so these values overwrite the defaults.
		this.querySeparator = querySeparator;
		this.parameterSeparator =parameterSeparator;
	}

	/**
	 * Constructs a <code>HTTPRequest</code> object and adds all <code>parameters</code>.
	 * @param parameter a <code>HTTPRequestParamter</code> array.
	 */
	public HTTPRequest(final HTTPRequestParameter[] parameter) {
		this();
		// A null array throws NullPointerException; null elements are added as they are.
		for (int i = 0; i < parameter.length; i++) {
			addParameter(parameter[i]);
		}
	}

	/**
	 * Adds a parameter to the <code>HTTPRequest</code> object.
	 * @param in HTTPRequestParameter
	 */
	public void addParameter(final HTTPRequestParameter in) {
		// Duplicates are kept and insertion order is preserved; this order is the order of the
		// pairs in every data string.
		httpRequestParameters.add(in);
	}

	/**
	 * Adds a parameter to the <code>HTTPRequest</code> object after URLDecoding name and value.
	 * @param in HTTPRequestParameter
	 */
	public void addEncodedParameter(final HTTPRequestParameter in) {

		try{
			// For example, with UTF-8 "a%20b" and "a+b" both decode to "a b". If the encoding is
			// not supported, nothing is added.
			HTTPRequestParameter decodedParam = new HTTPRequestParameter(URLDecoder.decode(in.getName(), encoding), URLDecoder.decode(in.getValue(), encoding));
			httpRequestParameters.add(decodedParam);
		}catch(UnsupportedEncodingException uee){
		}
	}

	/** 
	 * Gets a parameter from the <code>HTTPRequest</code> object.
	 * @param i
	 * @return HTTPRequestParameter
	 */
	public HTTPRequestParameter getParameter(final int i) {
		// Throws IndexOutOfBoundsException unless 0 <= i < size().
		return httpRequestParameters.get(i);
	}

	/**
	 * Gets all parameters from the <code>HTTPRequest</code> object.
	 * @return List<HTTPRequestParameter>
	 */
	public List<HTTPRequestParameter> getParameters() {
		// Read-only view, not a copy; parameters added later show up in it.
		return Collections.unmodifiableList(httpRequestParameters);
	}


	/** 
	 * Gets a URLEncoded parameter from the <code>HTTPRequest</code> object as a 
	 * new object. The stored parameter stays unchanged.
	 * @param i
	 * @return HTTPRequestParameter
	 */
	public HTTPRequestParameter getEncodedParameter(final int i) {
		HTTPRequestParameter out = httpRequestParameters.get(i);

		try{
			// For example, with UTF-8 the name "a b" becomes "a+b" and the value "x&y" becomes
			// "x%26y". Returns null if the encoding is not supported.
			out = new HTTPRequestParameter(URLEncoder.encode(out.getName(), encoding), URLEncoder.encode(out.getValue(), encoding));
		}catch(UnsupportedEncodingException uee){
			out = null;
		}

		return out;
	}

	/**
	 * Gets a quoted/encoded parameter from the <code>HTTPRequest</code> object as a 
	 * new object. The stored parameter stays unchanged. The characters to
	 * be quoted are defined in the <code>CHARACTERS_TO_QUOTE</code> constant of this class.
	 * @param i
	 * @return HTTPRequestParameter
	 */
	public HTTPRequestParameter getQuotedParameter(final int i) {
		HTTPRequestParameter out = httpRequestParameters.get(i);
		// For example, the value "a<b" becomes "a&#60;b".
		out = new HTTPRequestParameter(this.quote(out.getName()), this.quote(out.getValue()));
		return out;
	}

	/**
	 * Gets the method to be used in the http request.
	 * @return String
	 */
	public String getMethod() {
		return method;
	}

	/**
	 * Sets the method to be used in the http request.
	 * @param in - String for the method
	 */
	public void setMethod(final String in) {
		method = in;
	}

	/**
	 * Gets the URLEncoded key/value pairs to be used in a GET or POST request.
	 * The string has then the following format: 
	 * encodedName1=encodedValue1&amp;encodedName2=encodedValue2...
	 * @return String
	 */
	public String getEncodedHTTPRequestData() {
		StringBuilder buffer = new StringBuilder();
		HTTPRequestParameter parameter;
		for (int i = 0; i < httpRequestParameters.size(); i++) {
			parameter = getParameter(i);
			try {
				// For example, the pairs (a,1) and (b,"x y") give "a=1&b=x+y" with the default
				// separator.
				buffer.append(URLEncoder.encode(parameter.getName(), encoding)).append("=").append(URLEncoder.encode(parameter.getValue(), encoding));
			} catch (UnsupportedEncodingException uee) {
			}

			// if another field follows, append the parameter separator
			if (i + 1 < httpRequestParameters.size()) {
				// The separator goes only between pairs: an empty list gives "" and one pair has
				// no separator.
				buffer.append(parameterSeparator);
			}
		}

		return buffer.toString();
	}

	/**
	 * Gets the quoted key/value pairs to be used in a GET or POST request.
	 * The string has then the following format: 
	 * quotedName1=quotedValue1&amp;quotedName2=quotedValue2...
	 * @return String
	 */
	public String getQuotedHTTPRequestData() {
		StringBuilder buffer = new StringBuilder();
		HTTPRequestParameter parameter;
		for (int i = 0; i < httpRequestParameters.size(); i++) {
			parameter = getParameter(i);
			buffer.append(this.quote(parameter.getName())).append("=").append(this.quote(parameter.getValue()));

			// if another field follows, append the parameter separator
			if (i + 1 < httpRequestParameters.size()) {
				buffer.append(parameterSeparator);
			}
		}

		return buffer.toString();
	}

	/**
	 * Gets the key/value pairs to be used in a GET or POST request.
	 * The string has then the following format: 
	 * name1=value1&amp;name2=value2...
	 * @return String
	 */
	public String getHTTPRequestData() {
		StringBuilder buffer = new StringBuilder();
		HTTPRequestParameter parameter;
		for (int i = 0; i < httpRequestParameters.size(); i++) {
			parameter = getParameter(i);
			// Names and values are appended unchanged, with no encoding or quoting.
			buffer.append(parameter.getName()).append("=").append(parameter.getValue());

			// if another field follows, append the parameter separator
			if (i + 1 < httpRequestParameters.size()) {
				buffer.append(parameterSeparator);
			}
		}

		return buffer.toString();
	}

	/**
	 * Gets the encoding in which the URLEncoder will encode the parameters.
	 * @return String
	 */
	public String getEncoding() {
		return encoding;
	}

	/**
	 * Sets the encoding in which the URLEncoder will encode the parameters.
	 * @param in a String representing the encoding to be used.
	 */
	public void setEncoding(final String in) {
		// Charset.isSupported throws IllegalArgumentException for null and
		// IllegalCharsetNameException for an illegal name. This guard means the stored encoding is
		// always one the runtime reports as supported.
		if (Charset.isSupported(in)) {
			encoding = in;
		} else {
			throw new UnsupportedCharsetException("Charset \"" + in + "\" is not supported by that Java Version.");
		}
	}

	/**
	 * Gets the current number of parameters in the HTTP request.
	 * @return number of parameters.
	 */
	public int size() {
		return httpRequestParameters.size();
	}

	/**
	 * Removes all parameters from the HTTP request.
	 */
	public void clearParameters() {
		httpRequestParameters.clear();
	}

	private String quote(final String in) {
		String out = in;

		// '&' comes first in CHARACTERS_TO_QUOTE. The '&' of the entities added later for '"', '<'
		// and '>' is therefore not quoted again. Reordering the array would produce "&#38;#60;".
		for (int i = 0; i < HTTPRequest.CHARACTERS_TO_QUOTE.length; i++) {
			out = replace(out, "" + CHARACTERS_TO_QUOTE[i], "&#" + (int) CHARACTERS_TO_QUOTE[i] + ";");
		}

		return out;
	}

	private String replace(final String source, final String pattern, final String replace) {
		// The pattern must not be empty: indexOf("", start) returns start, so the loop would never
		// end. quote() always passes one character.
		final int len = pattern.length();
		int start = 0;
		int end = 0;
		StringBuilder result = new StringBuilder();

		while ((end = source.indexOf(pattern, start)) >= 0) {
			result.append(source.substring(start, end));
			result.append(replace);
			// The search resumes after the match, so the inserted replacement text is never
			// rescanned.
			start = end + len;
		}

		result.append(source.substring(start));

		return result.toString();
	}
	
	/**
	 * Returns url unchanged when there are no parameters, and throws NullPointerException for a
	 * null url when there are parameters.
	 */
	public String getUrlWithQueryParams(String url){
		if (!StringUtilities.isEmptyString(getEncodedHTTPRequestData())) {
			if(url.indexOf(querySeparator)>0){
				return url.substring(0, url.indexOf(querySeparator) + 1) + getEncodedHTTPRequestData();
			}else{
				return url + querySeparator +getEncodedHTTPRequestData();
			}
		}
		return url;
	}

}
