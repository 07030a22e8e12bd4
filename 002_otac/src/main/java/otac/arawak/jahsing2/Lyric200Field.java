/*
 * Holds one lyrics-block field: a three-byte identifier and its data, whose byte count size
 * returns.
 */
package otac.arawak.jahsing2;

class Lyric200Field {
  public byte[] field_id = new byte[3];
  public byte[] data;

  public Lyric200Field(byte[] fid,byte[] field_data) {
    field_id = fid;
    data = field_data; 
  }
  
  public int size() { return data.length; }      
}
