package otac.arawak.jahsing2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class LyricWikiLyricsSource extends GoogleLyricsSource {

	/**
	 * Creates a lyrics source for the given search criteria.
	 * 
	 * @param searchparm String. The string to be used as search criteria
	 */
	public LyricWikiLyricsSource(String searchparm) {
		super(searchparm);
	}
	
	/**
	 * Queries the lyrics pipe and stores the JSON results in the
	 * lyricsSources attribute.
	 */
	public void makeQuery(String query) {
		System.out.println(" Querying lyrics server for " + query); // debugging

		try {
			// encode the query
			query = URLEncoder.encode(query, "UTF-8");

			// construct the URL
			String pipesURL =
	 	               "http://pipes.yahoo.com/pipes/pipe.run?"
			  			       + query + "&_id=YOUR_PIPE_ID&_render=json";
		    
			pipesURL = pipesURL.replaceAll("%26", "&");
			pipesURL = pipesURL.replaceAll("%3D", "=");
			URL url = new URL(pipesURL);

			// open the URL
			URLConnection connection = url.openConnection();
			connection.addRequestProperty("Referer", HTTP_REFERER);

			// receive the response
			StringBuilder builder = new StringBuilder();
			BufferedReader reader =
				new BufferedReader(
					new InputStreamReader(connection.getInputStream()));
			String line;
			while ( ( line = reader.readLine() ) != null)
				builder.append(line);
			String response = builder.toString();

			JSONObject json = new JSONObject(response);

			int numSources = Integer.parseInt( json.getString("count") );
			System.out.println("Total results = " + numSources);
			
			JSONArray ja = json.getJSONObject("value").getJSONArray("items");
			
			// Populate lyricsSources attribute 
			lyricsSources = new String[ja.length()];
			
			// loop through the JSON array and print out the lyrics sources
			System.out.println(" Results:");
			for (int i=0; i < ja.length(); i++) {
				System.out.print(i+1+". ");
				JSONObject j = ja.getJSONObject(i);
				System.out.println( j.getString("title") );
				System.out.println( j.getString("description") );
			
				// save source results in lyricsSources attribute
				lyricsSources[i] = j.getString("title") +'\n'+'\n'+ j.getString("description");			
			}
		} catch (Exception e)  {
			JahSing.showErrorMessage(
				"Something went wrong...");
			e.printStackTrace();
		} // End query try 
	}

	/**
	 * Generate the lyrics text to be used to create the MP3 lyrics tag
	 * 
	 * @param lyricTxt String
	 * @return String
	 */
	public String getLyricsText(String lyricTxt) {
		String lyVal = "";
		
		// Replace line breaks <br /> with '\n'
		lyVal = lyricTxt.replaceAll("<br />", "\n");
		
		return lyVal;
	}
	
}
