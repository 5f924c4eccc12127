package MelnoVio;

import javax.microedition.rms.RecordStore;

/*
 * Keeps one string value a name, each in its own record store.
 */
public class rms_counter
{
    /*
     * The stored value, or "" when nothing is stored yet.
     */
    public static String Get(String name)
    {
        try
        {
            RecordStore rs=RecordStore.openRecordStore(name,false);
            try
            {
                if(rs.getNumRecords()>0)
                    return new String(rs.getRecord(1));
            }
            finally
            {
                rs.closeRecordStore();
            }
        }catch(Exception e){}
        return "";
    }

    public static void Set(String name,String value)
    {
        try
        {
            RecordStore rs=RecordStore.openRecordStore(name,true);
            byte[] data=value.getBytes();
            if(rs.getNumRecords()==0)
                rs.addRecord(data,0,data.length);
            else
                rs.setRecord(1,data,0,data.length);
            rs.closeRecordStore();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
