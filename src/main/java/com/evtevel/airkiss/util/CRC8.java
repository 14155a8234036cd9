/*
 * Computes an 8-bit CRC over a byte range using a 256-entry table built once at class load. The
 * shorter overloads call the four-argument calc with a start value of 0.
 */
package com.evtevel.airkiss.util;

public class CRC8 
{  
    private static final int HIGH_BIT = 0x80;
    private static final int SIZE = 256;
    private static byte[] table = new byte[SIZE];
    static
    {
        // Each entry is the CRC of one byte value, with its bits processed low bit first.
        for (int i = 0; i < SIZE; ++i) 
        {
            int value = 0;
            int x = i;
            for (int j = 0; j < 8; ++j) 
            {
                if (((value ^ x) & 1) == 1) 
                {
                    value = ((value ^ 0x18) >> 1) | HIGH_BIT;
                } 
                else
                {
                    value >>= 1;
                }
                x >>= 1;
            }
            table[i] = (byte)value;
        }
    }
  
    private CRC8()
    {  
         
    }  
  
    public static byte calc(byte[] b)
    {  
        return CRC8.calc (b, 0, b.length, 0);  
    }  
  
    public static byte calc(byte[] b, int off, int len)
    {  
        return CRC8.calc (b, off, len, 0);  
    }  
  
    public static byte calc(byte[] b, int off, int len, int initial)
    {  
        int a = initial;  
        for (int i = 0; i < len; ++i)
        {  
            // Masking with 255 turns the sign-extended table byte into a valid index; with len 0
            // the result is just the low byte of initial.
            a = table[ (a ^ b[ i+off ]) & (SIZE-1) ];  
        }  
  
        return (byte) (a & (SIZE-1));  
    }  
}
