package com.belvivio.app.Model;

/**
 * Reply of m_validateKeys (ApiService.getpublickey). Nothing calls that endpoint, so no member is read.
 */
public class PublicKey {
}
