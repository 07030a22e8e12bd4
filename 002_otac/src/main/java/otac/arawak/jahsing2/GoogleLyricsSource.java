/*
 * Turns web search results and lyric web pages into candidate lyric URLs or plain lyric text.
 * makeQuery sends a JSON web search and fills the inherited lyricsSources array with result URLs.
 * The static getInternetLyrics overloads build a query from a tag's artist and track, have
 * getGoogleSearchResult fetch the page of one site-restricted hit, and cut out the text between
 * two lyric marker comments. getLyricsText downloads a page and drops everything inside angle
 * brackets. Errors are logged or shown rather than thrown, and the text-returning methods then
 * give back an empty or partial string.
 */
package otac.arawak.jahsing2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleLyricsSource extends JahSingLyricsSource {

	public GoogleLyricsSource(String searchparm)
	{
		super(searchparm);
	}
	
	@Override
	public void makeQuery(String query) {
		
		System.out.println(" Querying Google for " + query);
		try {
		// Encoding keeps spaces and '&' from breaking the query string, so "a b&c" is sent as
		// "a+b%26c".
		query = URLEncoder.encode(query, "UTF-8");
		URL url = new URL(
				JahSing.GOOGLE_SEARCH_HOST + "/ajax/services/search/web?start=0&rsz=large&v=1.0&q=" + query);
		URLConnection connection = url.openConnection();
		connection.addRequestProperty("Referer", HTTP_REFERER);
		StringBuilder builder = new StringBuilder();
		String line;

		BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

		while ((line = reader.readLine()) != null) {
			builder.append(line);
		}

		String response = builder.toString();
		JSONObject json = new JSONObject(response);

		// The count arrives as a JSON string and is only printed; a non-numeric value throws
		// NumberFormatException, which the catch below reports.
		int numSources = Integer.parseInt(json.getJSONObject("responseData").getJSONObject("cursor").getString("estimatedResultCount"));
		System.out.println("Total results = " + numSources);

		JSONArray ja = json.getJSONObject("responseData").getJSONArray("results");
		
		// The array is sized to this page of results and replaces any earlier one, so result i
		// becomes lyricsSources[i].
		lyricsSources = new String[ja.length()];


		JSONObject j;
		System.out.println(" Results:");
		for (int i = 0; i < ja.length(); i++) {
			System.out.print(((i + 1 + ". ")));
			j = ja.getJSONObject(i);
			System.out.println(j.getString("titleNoFormatting"));
			System.out.println(j.getString("url"));
			lyricsSources[i] = j.getString("url");
		}
		
		}
		catch (Exception e)
		{
			JahSing.showErrorMessage("Something went wrong getting lyrics...");
			e.printStackTrace();			
		}
	}

	public static String getInternetLyrics(ID3Tag tag)
	{
		// This query is not URL-encoded, so '&' is turned into '+' to keep it from starting a new
		// parameter: "Bob & Co" and "Song" become "Bob + Co+Song", and the spaces become '+'
		// later.
		String srch =  tag.Artist_name + "+" + tag.Track_name;
		srch = 	srch.replaceAll("&", "+");

		return getInternetLyrics(srch);
	}
	
	public static String getInternetLyrics(String srch)
	{
	   String raw = "";
		
		String LYRIC_START = "<!-- start of lyrics -->";
		String LYRIC_END = "<!-- end of lyrics -->";
		
		try {
		
		raw = getGoogleSearchResult(srch, 0, JahSing.GOOGLE_API_KEY);
		
		if (raw.length() == 0)
			return "";
		
		// parse out the lyric text 
		int start = raw.indexOf(LYRIC_START);
		int end   = raw.indexOf(LYRIC_END);
		
		
		// When the end marker is absent, end is -1 and substring throws, which the catch turns
		// into an empty string.
		return raw.substring(start + LYRIC_START.length(), end);
		
		}
		catch (Exception e)
		{
			System.err.println("Exception getting internet lyrics: " + e);
			
			return "";
		}


	}
    
	public static String getGoogleSearchResult(String search, int resultIndex, String accessKeyId)
	{
		
		String searchresult = "";
		String lyricssite = "azlyrics.com";
		String tstr =   JahSing.GOOGLE_SEARCH_HOST + "/ajax/services/search/web?v=1.0&q="
			+ search + "+site:" + lyricssite + "&key="  + accessKeyId + "&userip="  + JahSing.USERS_IP_ADDRESS;
		
		// Eliminate white space
		tstr = tstr.replaceAll(" ", "+");
		
		try {
		URL url = new URL(tstr);
		URLConnection connection = url.openConnection();
		connection.addRequestProperty("Referer", JahSing.JAHSING_BROWSERHOME);
		
		String line = "";
		StringBuilder builder = new StringBuilder();
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		// Reading stops at the first non-empty line, and only that line is parsed as JSON.
		while (line.length() == 0) {
		  line = reader.readLine();
		  builder.append(line);
		}
		
		JSONObject json = new JSONObject(builder.toString());
		JSONObject response = json.getJSONObject("responseData");
		
		JSONArray results = response.getJSONArray("results");
		
		// A resultIndex past the returned results throws JSONException, so the method returns an
		// empty string.
		String resultUrl = results.getJSONObject(resultIndex).getString("url");
		
		URL srchResultsURL = new URL(resultUrl);
		InputStream in = srchResultsURL.openStream();
		BufferedReader resReader = new BufferedReader(new InputStreamReader(in));
		
		String resLine;
		
			while ((resLine = resReader.readLine()) != null) {
			 // Page lines are joined with no line breaks, so the lyric markers can still be found
			 // by indexOf.
			 searchresult += resLine;
			}
		}
		catch (JSONException e)
		{
			System.err.println("JSON Exception on lyric retrieval: " + e);
		}
		catch (IOException e)
		{
			System.err.println("IO Exception on lyric retrieval: " + e);
		}	
		
		return searchresult;
	}

	/* (non-Javadoc)
	 * @see otac.arawak.jahsing2.JahSingLyricsSource#getLyricsText(java.lang.String)
	 */
	@Override
	public String getLyricsText(String lyricUrl) {

		String lyVal = "";
		boolean opentag = false;
		boolean closetag = false;
		int ch;
		try
		{
		URL url = new URL(lyricUrl);
		
        URLConnection connection = url.openConnection();
        
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

        // strip markup, keeping only text outside of tags
        while ((ch = reader.read()) != -1)
          {
       	   // A '<' opens a tag, and the tag stays open until a '>'. For "a<b>c", the 'a' is kept,
       	   // '<', 'b' and '>' are skipped, and 'c' is kept, giving "ac".
       	   opentag = (((char) ch) == '<') || (opentag && ((char) ch) != '>') ; 
       	   closetag = ((char) ch) == '>'; 
       	   if (opentag)
       		continue;
       	else if (closetag)
       		{
       		  opentag = false;
       		  closetag = false;
       		}
       	else if (!opentag && !closetag)
       		lyVal = lyVal + ((char) ch);		      
          }

		}
		catch (MalformedURLException muex)
		{
			
		}
		catch (IOException ioex)
		  {
			
		}

		// A bad URL or a read error returns whatever text was gathered before it happened.
		return lyVal;
	}
	
}
