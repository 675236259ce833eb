/*
 * Presents an indexed table as name-value pairs. Before each get or set, LoadKeys fetches the
 * stringKey column and fills two zero-based maps, one from index to name and one from name to
 * index. A get turns the superclass's positional list into [name, value] pairs. A set turns pairs
 * back into a positional list with null gaps before passing it to the superclass.
 */
package com.galmerio.netadmin.device.controller;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class TemplateIntMapOp extends TemplateStringArrayOp
{

    private String stringKey;
    /**
     * Both maps persist across calls and this class never clears them, so a name no longer on the
     * device keeps its entry until another name takes that position.
     */
    private Hashtable<Integer, String> indexMap = new Hashtable();
    private Hashtable<String, Integer> indexReverseMap = new Hashtable();

    public TemplateIntMapOp(Integer propId, String key,
        Integer deviceIndex, String keyName)
    {
        super(propId, key, deviceIndex);
        // Positions in the fetched list must match the indexes that indexMap uses.
        setUseIndexes(true);
        this.stringKey = keyName;
    }

    /**
     * converts the key names, override if more complex comparison is required
     * 
     * @param key
     * @return
     */
    protected String convertKeyString(String key)
    {
        // Whatever this returns becomes the key in both maps, so names passed to setProperty must
        // match the converted form.
        return key;
    }

    public RequestResult LoadKeys(Object idparam)
    {
        ContextData contextData = null;
        // contextData is still null at this point. An error result is returned as is, while a null
        // result counts as success.
        RequestResult result = sendMessage(contextData, stringKey, Integer.valueOf(2), null, (Hashtable)idparam, this.target, null);
        if (result != null && result.isError())
        {
            return result;
        }
        // sendMessage stores the reply in cxData.
        contextData = cxData;
        Vector mediaList = contextData.getStringList();
        Vector mediaIndexList = contextData.getSubList();

        Integer i = 0;
        Integer index;
        String media;
        while (i < mediaList.size())
        {
            // Rows with a null name or a non-Integer index are skipped. For example, name A at
            // SNMP index 3 is stored as 2 to A and A to 2.
            if (mediaList.get(i) != null && mediaIndexList.get(i) != null
                && mediaIndexList.get(i) instanceof Integer)
            {
                //SNMP Index start at 1, but we put our values into a zero based map
                index = (Integer)mediaIndexList.get(i) - 1;
                media = mediaList.get(i).toString();
                media = this.convertKeyString(media);
                indexMap.put(index, media);
                indexReverseMap.put(media, index);
            }
            i++;
        }
        // getProperty and setProperty treat null as success.
        return null;
    }

    public RequestResult getProperty(Object idparam)
    {
        RequestResult result = LoadKeys(idparam);
        if(result == null || !result.isError())
        {
            result = super.getProperty(idparam);
        }
        if(result == null || !result.isError())
        {
            // convertGetResult replaces the value with an ArrayList, which setValue types as
            // VALUE_UNKNOWN rather than as a list.
            convertGetResult(result);
        }
        return result;
    }

    public RequestResult setProperty(Object idparam, Object value)
    {
        RequestResult result = LoadKeys(idparam);
        if(result == null || !result.isError())
        {
            value = convertSetValue(value);
            if (value == null)
            {
                // Nothing is sent to the device in this case.
                return new ErrorResult(OP_INVALID_PARAMETER);
            }
            result = super.setProperty(idparam, value);
        }
        
        return result;
    }
    
    private void convertGetResult(RequestResult result)
    {
        Iterable enumerable = (Iterable) result.getValue();
        if(enumerable != null)
        {
            ArrayList<ArrayList<Object>> newList = new ArrayList();
            ArrayList<Object> newItem;
            Integer index = 0;
            
            // The position in the list is the zero-based index: values [10, null, 7] with names 0
            // to A and 2 to C become [[A, 10], [C, 7]].
            for (Object o : enumerable)
            {
                if(o != null && indexMap.containsKey(index))
                {
                    newItem = new ArrayList();
                    newItem.add(indexMap.get(index));
                    newItem.add(o);
                    newList.add(newItem);
                }
                index ++;
            }
            
            result.setValue(newList);
        }
        
    }
    
    /**
     * Expects an iterable of [name, value] pairs, and only the first two elements of each are
     * read. Pairs with a null value are skipped. Every other name must have been loaded by
     * LoadKeys, since its index places the value and nulls pad the gaps; a name it did not load
     * makes the whole value null, which setProperty refuses as an invalid parameter.
     */
    private Object convertSetValue(Object value)
    {
        Iterable enumerable = (Iterable) value;
        
        if(enumerable != null)
        {
            ArrayList<Object> newList = new ArrayList();
            Iterable item;
            
            for (Object o : enumerable)
            {
                item = (Iterable)o;
                if (item != null)
                {
                    
                    Object mediaName = null;
                    Object mediaValue = null;
                    for(Object o2 : item)
                    {
                        if ( mediaName != null)
                        {
                            mediaValue = o2;
                            break;
                        }
                        mediaName = o2;
                    }
                    
                    
                    if (mediaValue != null)
                    {
                        Integer index = indexReverseMap.get(mediaName);
                        if (index == null)
                        {
                            return null;
                        }
                        while (newList.size() <= index)
                        {
                            newList.add(null);
                        }
                        // Pairs [C, 7] and [A, 10], with A at 0 and C at 2, give [10, null, 7]. A
                        // later pair for the same name overwrites the earlier one.
                        newList.set(index, mediaValue);
                    }
                    
                    
                }
                
            }

            return newList;
        }

        return null;
    }
    
    
}
