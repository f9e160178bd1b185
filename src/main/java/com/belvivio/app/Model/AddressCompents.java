package com.belvivio.app.Model;

/**
 * One entry of "address_components" in Results. Nothing reads its contents yet.
 */
public class AddressCompents {

}
