package otac.arawak.jahsing2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.ProgressMonitor;
import javax.swing.ProgressMonitorInputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class JahSingUpdateChecker {

	public JahSingUpdateChecker() {
		Document dom;
        dom=null;
        JahSingVersion version = null;
		try {
			dom = getSiteDocument(JahSing.versionPath);
			if (dom==null) return;
	    	version  = parseDocument(dom);
		}
		catch(Exception e) {
			System.err.println("Version check error:" + e);
			return;
		}
        boolean newVersionAvailable = isNewVersion(version);
        // -43: updates are never checked
        if( JahSing.updateDownloadFrequency == -43 ) return;
        if( ! newVersionAvailable ) return;
        if( newVersionAvailable &&
                		( JahSing.updateDownloadFrequency == -40 ||
    					JahSing.updateDownloadFrequency == -42 )   &&
    					confirmDownloadUpdate()                            ){
        	UpdateToNewVersion(version);
        }
        // -41: update without asking
        else if( newVersionAvailable &&
        		JahSing.updateDownloadFrequency == -41 ){
        		UpdateToNewVersion( version);
        }
	}
	/**
	 * Compare the version information downloaded from the site to 
	 * the existing version.  Returns true if the sum of the major and
	 * minor numbers passed in is greater than the running version.
	 * @param ver version read from the site
	 * @return true if the site offers a newer version
	 */
	public boolean isNewVersion(JahSingVersion ver){
		return (  (ver.getMajorNumber() + ver.getMinorNumber()) > 
				    (JahSing.version) );
	}
	/**
	 * Get and install the new version of the jar from the 
	 * download site.  Ask the user whether to shut down so the
	 * new version of Jahsing can be loaded.
	 */
	public void UpdateToNewVersion(JahSingVersion ver){
		URL downloadUrl;
		String downloadPath = ver.getDownloadFile(); 
		try {
			downloadUrl = new URL(downloadPath);
	        ProgressMonitorInputStream pin=
	            new ProgressMonitorInputStream(null, 
					"Downloading Jahsing " + ver.getMajorNumber() + ver.getMinorNumber(),
					downloadUrl.openStream());
	        BufferedInputStream inStream = new BufferedInputStream(pin);
	        String newJarName = ver.getDownloadFile(); 
	        newJarName = newJarName.substring(newJarName.lastIndexOf('/')+1).trim();
	        BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(newJarName));
	        ProgressMonitor pm = pin.getProgressMonitor();
	        pm.setMillisToPopup(1500);
	        pm.setMaximum(inStream.available());
	        downloadFile( inStream, outStream );
	    	File oldF = new File( JahSing.JAR_FILENAME );
	    	String ext = "." + getDateTime();
	    	oldF.renameTo( new File(JahSing.JAR_FILENAME + ext) );
	    	File newF  = new File( newJarName );
	    	newF.renameTo( new File(JahSing.JAR_FILENAME)   );
	    	if(JOptionPane.showConfirmDialog(JahSing.thisEditor,
	    			"A new version of Jahsing has been downloaded. Do you wish to shutdown to complete the update?",
	    			"JahSing update",
	    			JOptionPane.YES_NO_OPTION 
	    			)==JOptionPane.YES_OPTION){
	    		if( JahSing.thisEditor != null )
	    		    JahSing.thisEditor.shutdownJahSing();
	    		else
	    			System.exit(0);
	    	}
		}catch(IOException e) {
		}
	}
	/**
	 * Copies the download stream into the output file, then closes both.
	 * @throws IOException if the download fails or a stream cannot be closed
	 */
	public static void downloadFile(InputStream jarIn, BufferedOutputStream jarOut) throws IOException{
		InputStream        fin  = null;
		OutputStream       fout = null; 
		try {
			fin  = jarIn;
			fout = jarOut;
		}catch(ArrayIndexOutOfBoundsException e){
			System.out.println("Download Error:" + e);
			return;
		}
		try {
			int i;
			do{
				i = fin.read();
				if (i != -1) {
					fout.write(i);
				}
			} while (i != -1);
			
		} catch (IOException e) {
			System.out.println("Download Error:" + e);
			fin.close();
			fout.close();
			throw e;
		}
		fin.close();
		fout.close();
	}
	
	   public Document getSiteDocument(String urlPath) {
	        Document dom = null;
	        try {
	            URL versionURL = new URL(urlPath);
	    		DataInputStream versionData = new DataInputStream(versionURL.openStream());
	    		if (versionData != null) dom = parseXmlFile(versionData);
	        } catch (MalformedURLException e) {
	        	System.err.println("Version check error:" + e + " on site " + urlPath + "." );
	        } catch (IOException e) {
	        	System.err.println("JahSing version xml file error from site " + urlPath + ". Error: " + e );
	        }
	        return dom;
	    }
	   	private Document parseXmlFile(InputStream xmlstream){
		    //get the factory
		    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		    Document doc = null;
		    try {
		     // the version file comes from the network: no external entities
		     dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		     dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		     dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		     dbf.setExpandEntityReferences(false);

		     //Using factory get an instance of document builder
		     DocumentBuilder db = dbf.newDocumentBuilder();

		     //parse using builder to get DOM representation of the XML file
		     doc = db.parse(xmlstream);

		    }catch(ParserConfigurationException pce) {
		     pce.printStackTrace();
		    }
		    catch(SAXParseException e) {
				System.err.println("Version xml parse error:" + e + "." );
		    }
		    catch(SAXException se) {
			     se.printStackTrace();
			}catch(IOException ioe) {
				 ioe.printStackTrace();
			 }
		    return doc;
		   }

		   
		   private JahSingVersion parseDocument(Document doc){
			    JahSingVersion ver = new JahSingVersion(this);
			    Element docEle = doc.getDocumentElement();
			    ver.setMajorNumber(getIntValue(docEle, "MAJOR"));
			    ver.setMinorNumber(getDoubleValue(docEle, "MINOR"));
			    ver.setDescription(getTextValue(docEle,"DESCRIPTION"));
			    ver.setReleaseDate(getTextValue(docEle,"RELEASE_DATE"));
			    ver.setAuthor(getTextValue(docEle,"AUTHOR"));
			    ver.setDownloadFile(getTextValue(docEle, "FILE"));
			    return ver;
			   }


			   private String getTextValue(Element ele, String tagName) {
			    String textVal = null;
			    NodeList nl = ele.getElementsByTagName(tagName);
			    if(nl != null && nl.getLength() > 0) {
			     Element el = (Element)nl.item(0);
			     textVal = el.getFirstChild().getNodeValue();
			    }
			    return textVal;
			   }
			   private int getIntValue(Element ele, String tagName) {
				    //in production application you would catch exception
				    return Integer.parseInt(getTextValue(ele,tagName).trim());
				   }
			   private double getDoubleValue(Element ele, String tagName) {
				    //in production application you would catch exception
					 return Double.parseDouble(getTextValue(ele,tagName).trim());
				   }
	/**
	 * Creates the update dialog, then reports whether the current
	 * download frequency setting (-40 or -41) allows the update.
	 * @return true if the update may be downloaded
	 */
	public boolean confirmDownloadUpdate(){
		JFrame updDialogFrame;
     	updDialogFrame  = new JFrame();
     	JahSingUpdateDialog updDialog = new JahSingUpdateDialog( updDialogFrame, "Update Jahsing" );
       return (JahSing.updateDownloadFrequency == -40  ||
    		   JahSing.updateDownloadFrequency == -41);
	}

	/**
	 * Returns the current date and time in the format
	 * DDMMYYHHMMSS
	 */
	private String getDateTime() {
	    DateFormat dateFormat = new SimpleDateFormat("ddMMyyHHmmss");
	    Date date = new Date();
	    return dateFormat.format(date); 
	}
}
