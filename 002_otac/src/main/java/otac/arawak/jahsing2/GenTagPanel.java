/*
 * One row of a tag-editing form. It holds a checkbox that allows changing the tag, a read-only
 * title, and a checkbox that asks for the value to be generated. Subclasses insert their old and
 * new value fields between the title and the generate checkbox. They also extend setActions and
 * genActions, which the two checkbox listeners call on every click to enable or disable those
 * fields.
 */
package otac.arawak.jahsing2;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 A tag tweak panel
 **/
/****************************************************************/
public abstract class GenTagPanel extends JPanel
{
    public static int TEXT_AREA_SIZE = 10;
    JCheckBox AllowSetChk; // Allow the title to change
    JTextField Title;  // ID3 Tag title, eg. Artiste
    JCheckBox GenID3Chk; // Generate a tag automatically

    public GenTagPanel(boolean allowSet, String title, boolean allowGen)
    {
        setLayout( new FlowLayout( FlowLayout.LEFT, 3, 3 ) );
        AllowSetChk = new JCheckBox("", allowSet);
        Title = new JTextField( title, TEXT_AREA_SIZE );
        // The field is disabled and not editable so the title acts as a label. Black disabled text
        // keeps it from being drawn greyed out.
        Title.setDisabledTextColor( Color.black );
        Title.setEditable( false );
        Title.setEnabled( false );
        Title.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
        GenID3Chk = new JCheckBox("", allowGen);
        add( AllowSetChk );
        add( Title );
        add( GenID3Chk );

        // These listeners fire only on user clicks. allowSetTags and allowTagGenerate change the
        // selection without sending an ActionEvent, so no enabling update follows them.
        AllowSetChk.addActionListener( new ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent ev )
            {
                setActions();
            }} );

        GenID3Chk.addActionListener( new ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent ev )
            {
                genActions();
            }} );
    }

    /** default */
    public void genActions()
    {
        // Does nothing here. Subclasses override it to enable their new-value field while
        // generating is off.
        ;
    }

    public void setActions()
    {
        // Generating is offered only while setting is allowed. The constructor does not call this
        // method, so until the first click the generate box stays enabled whatever allowSet was.
        GenID3Chk.setEnabled( AllowSetChk.isSelected() );
    }

    public void setTitle( String t )
    {
        Title.setText( t );
    }

    public String getTitle()
    {
        return Title.getText();
    }

    public void allowSetTags( boolean allow )
    {
        AllowSetChk.setSelected( allow );
    }

    public boolean isSetTagsAllowed()
    {
        return AllowSetChk.isSelected();
    }

    public void allowTagGenerate( boolean allow )
    {
        GenID3Chk.setSelected( allow );
    }

    public boolean isTagGenerateAllowed()
    {
        return GenID3Chk.isSelected();
    }

    public void enableGenerateTag( boolean b )
    {
        GenID3Chk.setEnabled( b );
    }
}
