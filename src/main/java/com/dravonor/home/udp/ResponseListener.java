/*
 * Package-private callback that receives each non-empty UDP reply and its sender address.
 */
package com.dravonor.home.udp;

interface ResponseListener {
     void onResponse(String data, String ip);
}
