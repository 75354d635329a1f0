/*
 * HashMap from String keys to objects that can be filled from alternating key/value arguments or
 * by chained add calls. The varargs put pairs its arguments in order and converts each key with
 * String.valueOf, and the varargs constructor delegates to it. The test methods and main only
 * print values read back from such maps.
 */
package com.jalnovia.util;

import java.util.HashMap;

public class CoolMap extends HashMap<String, Object>
{
    private static final long serialVersionUID = 1L;

    public CoolMap()
    {
    }

    /**
     * @param args   key1n, value1, keyn2, value2.....key-value 对应的参数
     */
    public CoolMap(Object ... args)
    {
        // Pairs are applied in order, so a key that appears twice keeps its last value.
        this.put(args);
    }

    /**
     * @param args   key1n, value1, keyn2, value2.....key-value 对应的参数，其中前面的参数用来作为key，会被转换为String
     */
    public void put(Object ... args)
    {
        // Starts at index 1 and steps by 2, so each pair is (args[i-1], args[i]); an odd trailing
        // argument is ignored, e.g. five arguments store two pairs. A null key is stored as the
        // string "null".
        for (int i = 1; i < args.length; i += 2)
        {
            this.put(String.valueOf(args[i-1]), args[i]);
        }
    }

    /**
     * Returns this map so calls can be chained.
     */
    public CoolMap add(String key, Object value)
    {
        this.put(key, value);
        return this;
    }

    public void testPut1()
    {
        CoolMap map = new CoolMap();
        map.put("firstName", "li", "lastName", "chunlei");
        String firstName = (String) map.get("firstName");
        System.out.println(firstName);
        String lastName = (String) map.get("lastName");
        System.out.println(lastName);
    }

    public void testPut2()
    {
        CoolMap map = new CoolMap();
        // Covers the odd-length case: the trailing key has no value and is dropped.
        map.put("firstName", "li", "lastName", "chunlei", "age");
        map.put("firstName2", "li2", "lastName2", "chunlei2", "age2");
        String firstName = (String) map.get("firstName");
        System.out.println(firstName);
        String lastName = (String) map.get("lastName");
        System.out.println(lastName);
        String lastName2 = (String) map.get("lastName2");
        System.out.println(lastName2);
    }

    public void testAdd()
    {
        CoolMap map = new CoolMap();
        map.add("firstName", "li").add("lastName", "chunlei").add("age", 88);
        String firstName = (String) map.get("firstName");
        System.out.println(firstName);
        String lastName = (String) map.get("lastName");
        System.out.println(lastName);
        // Unboxing cast; the 88 was boxed to Integer when add stored it.
        int age = (Integer) map.get("age");
        System.out.println(age);
    }

    public static void main(String[] args)
    {
        CoolMap map = new CoolMap();
        map.testPut2();
    }
}
