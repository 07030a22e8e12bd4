/*
 * Stand-in for the FileDrop drop-target helper: makes a component, and every component inside it
 * (now or added later), a java.awt.dnd drop target that takes files dragged in from outside and
 * hands them to a FileDrop.Listener. It takes the Java file list flavour, and the text/uri-list of
 * file: URIs that X11 file managers send.
 */
package net.iharder.dnd;

import java.awt.Component;
import java.awt.Container;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileDrop {

	public interface Listener {
		void filesDropped(File[] files);
	}

	private final Listener listener;

	private final DropTargetAdapter dropHandler = new DropTargetAdapter() {
		@Override
		public void dragEnter(DropTargetDragEvent e) {
			if (takesFiles(e.getCurrentDataFlavors()))
				e.acceptDrag(DnDConstants.ACTION_COPY);
			else
				e.rejectDrag();
		}

		@Override
		public void dragOver(DropTargetDragEvent e) {
			dragEnter(e);
		}

		public void drop(DropTargetDropEvent e) {
			if (!takesFiles(e.getCurrentDataFlavors())) {
				e.rejectDrop();
				return;
			}
			e.acceptDrop(DnDConstants.ACTION_COPY);
			List<File> files = new ArrayList<File>();
			try {
				Transferable t = e.getTransferable();
				if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					for (Object f : (List<?>) t.getTransferData(DataFlavor.javaFileListFlavor))
						files.add((File) f);
				} else {
					for (String line : ((String) t.getTransferData(uriListFlavor(t.getTransferDataFlavors()))).split("\r?\n")) {
						line = line.trim();
						if (line.startsWith("file:")) files.add(new File(new URI(line)));
					}
				}
			} catch (Exception ex) {
				System.err.println("FileDrop: " + ex);
			}
			e.dropComplete(!files.isEmpty());
			if (!files.isEmpty()) listener.filesDropped(files.toArray(new File[files.size()]));
		}
	};

	/** Makes each component added later to a watched container a drop target as well. */
	private final ContainerListener childWatcher = new ContainerAdapter() {
		@Override
		public void componentAdded(ContainerEvent e) {
			makeDropTarget(e.getChild());
		}
	};

	public FileDrop(Component c, Listener listener) {
		this.listener = listener;
		makeDropTarget(c);
	}

	private void makeDropTarget(Component c) {
		new DropTarget(c, DnDConstants.ACTION_COPY, dropHandler, true);
		if (c instanceof Container) {
			Container container = (Container) c;
			if (!Arrays.asList(container.getContainerListeners()).contains(childWatcher))
				container.addContainerListener(childWatcher);
			for (Component child : container.getComponents())
				makeDropTarget(child);
		}
	}

	private static boolean takesFiles(DataFlavor[] flavors) {
		return Arrays.asList(flavors).contains(DataFlavor.javaFileListFlavor) || uriListFlavor(flavors) != null;
	}

	/** The text/uri-list flavour that comes as a String, or null. */
	private static DataFlavor uriListFlavor(DataFlavor[] flavors) {
		for (DataFlavor f : flavors)
			if (f.isMimeTypeEqual("text/uri-list") && f.getRepresentationClass() == String.class) return f;
		return null;
	}
}
