package crypto.der;

import asn1.RequestInfo;

import x690.AdInfo;
import x690.CertRequest;

public class CertEncoder {

  /**
   * Compiles a Certificate request into DER 
   * @return the encoding, or null on failure
   */
  public static byte[] encodeRequest(AdInfo buyerInfo, RequestInfo sellerInfo) {
    
    // Any exception from building or encoding the request ends in null, so callers must
    // null-check.
    try {
      CertRequest req = new CertRequest(buyerInfo, sellerInfo);    

      return encodeDer(req);
    } catch (Exception ex) {}
    
    return null;
  }
  
  /**
   * Compile to DER
   * @return the encoding, or null on failure
   */
  public static byte[] encodeDer(x690.CertRequest req) {
    // An exception from encode() is dropped here as well, and the method returns null.
    try {
      return req.encode("DER");
    } catch (Exception ex) {}
    
    return null;
  }


}
