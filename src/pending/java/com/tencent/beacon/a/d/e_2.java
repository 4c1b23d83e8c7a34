/*
 * Encodes the owner's c field as ISO8859-1, passes the bytes through g_2.a and writes the result
 * into the owner's d as a length-prefixed record.
 */
package com.tencent.beacon.a.d;

import java.nio.Buffer;

class e_2 implements Runnable {
  final g_2 a;
  
  e_2(g_2 owner) {
    this.a = owner;
  }
  
  @Override
  public void run() {
    try {
      byte[] arrayOfByte;
      synchronized (this.a.a) {
        arrayOfByte = g_2.a(this.a.c.toString().getBytes("ISO8859-1"));
        if (arrayOfByte == null)
          return; 
        // Ten header bytes are reserved. For example, a 50-byte result needs 60, so when e is
        // below 60 it is raised to 60 before the write.
        if (arrayOfByte.length + 10 > this.a.e) {
          this.a.e = arrayOfByte.length + 10;
          g_2.access$7400(this.a, this.a.e);
        } 
        // length goes at offset 0, the payload starts at offset 10
        this.a.d.putInt(0, arrayOfByte.length);
        ((Buffer) this.a.d).position(10);
        this.a.d.put(arrayOfByte);
        this.a.d.force();
      } 
      return;
    } catch (Exception exception) {
      // Any failure, including encoding, is reported under "504".
      com.tencent.beacon.a.b.g_2.e().a("504", "[properties] write to file error!", exception);
      return;
    } 
  }
}
