/*
 * A JFrame subclass that applies colours held in static fields and an optional shared application
 * icon, plus static helpers that decode BMP images either from a file on disk or from an entry in
 * a JarResources archive. retrieveImage chooses between the two. If JahSing.IsaZipFile says the
 * source is not an archive, it reads sdir+ldfile; otherwise it searches the static jr field, which
 * must be set first. Both decoders share the static bmpDecoder field. An inner listener loads
 * dropped files into the playlist and starts playback.
 */
package otac.arawak.jahsing2;

import com.ibm.imageconversion.BMPDecoder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import net.iharder.dnd.FileDrop;

public class JahSingFrame extends JFrame {
	public static ImageIcon appIcon=null ;
	static BMPDecoder bmpDecoder;
	public static JarResources jr;
	
	/**
	 * Static, so colours set on one frame are the ones later frames pick up in init; both start at
	 * 0, which new Color(0) treats as black.
	 */
	private static int fg_color;
	private static int bg_color;
	public JahSingFrame (){
		super();
		init();
	}
		
	public JahSingFrame (String tit){
		super(tit);
		init();
	}
	
	public void init(){
		// Calls the int overloads below, which reuse the colours last stored by any frame.
		setForeground (fg_color);
		setBackground (bg_color);
		if(appIcon != null){
			setIconImage(appIcon.getImage());
		} 
	}
	/**
	 * Reapplies the icon so that an appIcon set after construction still appears.
	 */
	public void show(){
		if(appIcon != null){
			setIconImage(appIcon.getImage());
		} 
		super.show();
	}
	public void setForeground(int fgc){
		fg_color=fgc;
		super.setForeground (new Color(fg_color));
	}
	public void setBackground(int bgc){
		bg_color=bgc;
		super.setBackground (new Color(bg_color));
	}
	public void paint(Graphics g){
		// These calls use the Color overloads, so JahSing's current colours are applied on every
		// repaint without updating the static fields.
		JahSingFrame.this.setForeground (new Color(JahSing.foreGroundColor));
		JahSingFrame.this.setBackground (new Color(JahSing.backGroundColor));
        super.paint(g);
	}
	
	public static Image retrieveImagefromZip(JarResources jr,String BMPname){
		Image Img=null;
		// Matching is a case-insensitive substring test on entry paths, and the first match wins.
		BMPname=BMPname.toUpperCase();
		String resPathNames[] = jr.getJarEntries();
		String mainRes = null;
		byte buff[]=null;
		int i=0;
		boolean fndval=false;
		for (i=0; i < resPathNames.length; i++){
			// For a name not containing MAIN.BMP, the first entry whose path contains the name is
			// taken.
			if(BMPname.toUpperCase().indexOf("MAIN.BMP")<0 && resPathNames[i].toUpperCase().indexOf(BMPname)>=0){
				fndval=true;
				break;
			}
			// A name starting with MAIN.BMP skips entries containing EQMAIN.BMP, so main.bmp never
			// resolves to eqmain.bmp, which contains it as a substring; a name with MAIN.BMP
			// elsewhere matches neither test.
			if(BMPname.toUpperCase().indexOf("MAIN.BMP")==0 && resPathNames[i].toUpperCase().indexOf("EQMAIN.BMP")<0 && resPathNames[i].toUpperCase().indexOf(BMPname)>=0){
				fndval=true;
				break;
			}
		}
		if(!fndval) return null;
		mainRes = resPathNames[i];
		buff=jr.getResource(mainRes);
		if (buff==null) return null;
		try{ 
				bmpDecoder=null;
				bmpDecoder = new BMPDecoder();
				bmpDecoder.setInputAsArray(buff);
				bmpDecoder.triggerAction();
				Img=bmpDecoder.getResult();
				// A null result is thrown as an exception so it follows the same logging path and
				// returns null.
				if (Img==null) throw new IOException();
				bmpDecoder=null;
				buff=null;
				return Img;
		}
		catch (Exception ie) {
			System.err.println("Couldn't load image from zip file: "+ie );
			buff=null;
			bmpDecoder=null;
			return null;
		}
	}
	/**
	 * sfile only decides whether sdir+sfile is an archive; the image is named by ldfile in both
	 * branches.
	 */
	public static Image retrieveImage(String sdir, String sfile,String ldfile){
		Image retIm=null;
		if(!JahSing.IsaZipFile(sdir+sfile)) {
			try {
				retIm=loadbitmap(sdir,ldfile);
			}
			catch (Exception ie) {
				System.err.println("Couldn't load image: "+ie );
			}
		}
		else {
			try {
				retIm=retrieveImagefromZip(jr,ldfile);
			}
			catch (Exception ie) {
				System.err.println("Couldn't load image: "+ie );
			}
		}
		return retIm;
	}
	/**
	 * Errors are logged and return null, so callers must check the result.
	 */
	public static Image loadbitmap(String sdir,String ldfile){
		try{ 
			bmpDecoder = new BMPDecoder();
			bmpDecoder.setInputFilename(sdir+ldfile);
			bmpDecoder.triggerAction();
			return bmpDecoder.getResult();
		}
		catch (Exception ie) { 
			System.err.println("Couldn't load image from zip file: "+ie ); 
			return null;
		}
	}
	public class DragNDropListener implements FileDrop.Listener {
	    public void filesDropped( java.io.File[] files ) { 
	    	PlayList newPlayList = JahSing.thePlayList;
	    	JahSing.aplaylistPanel.selectAll();
	    	JahSing.thisEditor.removeAction();
	    	// Every track in the panel is selected before the editor's remove action runs, then
	    	// the dropped files are added, and playback starts only if the playlist has at least
	    	// one track.
	    	JahSing.addDraggedFiles(files);
	    	JahSing.thisEditor.setPlayList(newPlayList);
			JahSing.thePlayList.startingTrack();
			if(JahSing.thePlayList.NumberOfTracks()>0) JahSing.jahsingPlayer.play();
	   } 
	}
	
}
