package org.dralelor.jflac.apps;

import org.jflac.FrameListener;
import org.jflac.frame.Frame;
import org.jflac.metadata.Metadata;
import org.jflac.metadata.VorbisComment;

/**
 * Frame listener that copies the Vorbis comment tags into the Player.
 * 
 */
class MetadataFrameListener implements FrameListener {
	/**
	 * The Player whose tag fields receive the Vorbis comment values.
	 */
	final Player player;
	
	/**
	 * Constructor.
	 * 
	 * @param player	The Player object
	 */
	MetadataFrameListener(Player player) {
		this.player = player;
	}
	
	/**
	 * Process a metadata frame.
	 * Looks for the VorbisComment metadata block and stores its
	 * artist, album, title, genre and comment tags in the Player.
	 * 
	 * @param metadata	The metadata block
	 */
	@Override
	public void processMetadata(Metadata metadata) {
		// Other metadata blocks are ignored.
		if (VorbisComment.class.isInstance(metadata)) {
			VorbisComment vc = (VorbisComment)metadata;
			String[] aartist = vc.getCommentByName("artist");
			String[] aalbum = vc.getCommentByName("album");
			String[] atitle = vc.getCommentByName("title");
			String[] agenre = vc.getCommentByName("genre");
			String[] acomment = vc.getCommentByName("comment");
			// These Player fields are static, so the values are seen by every Player, not just
			// this one. Each tag keeps only its first value, "" when absent.
			player.artist = Player.first(aartist);
			player.album = Player.first(aalbum);
			player.title = Player.first(atitle);
			player.genre = Player.first(agenre);
			player.comment = Player.first(acomment);
		}
	}
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.jflac.FrameListener#processFrame(org.jflac.frame.Frame)
	 */
	@Override
	public void processFrame(Frame frame) {
		// Frame data is ignored
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.jflac.FrameListener#processError(java.lang.String)
	 */
	@Override
	public void processError(String msg) {
		// Errors are only printed.
		System.err.println("FLAC Frame error: " + msg);
	}
}
