/*
 * Declares a tree of shared Oid constants rooted at the dotted string given to teleTrust. Each
 * other constant is made by calling branch on a constant declared earlier, with a relative dotted
 * suffix. All values are set once, when the interface is initialised.
 */
package oid;

import asn1.Oid;

/**
 * Common Registered Object Identifiers  
 */
public interface ObjectIds {
  // TeleTrust Branches
  public static final Oid teleTrust               = new Oid("1.3.36.3");
  /**
   * Interface fields initialise in declaration order. A parent such as teleTrust must stay above
   * every constant that branches from it, or branch would be called on null during initialisation.
   */
  public static final Oid teleTrustAlgorithm      = teleTrust.branch("2.1");
  public static final Oid teleTrustSignature      = teleTrust.branch("2.2");
  public static final Oid teleTrustEncryption     = teleTrust.branch("2.3");

  // ISO assigned
  public static final Oid isoAssigned             = teleTrust.branch("3.1");
  /**
   * These three branch from isoAssigned with one-part suffixes, not from teleTrust.
   */
  public static final Oid isoMember               = isoAssigned.branch("2");
  public static final Oid isoIdentified           = isoAssigned.branch("3");
  public static final Oid isoExperimental         = isoAssigned.branch("4");
  
  // signature algorithms
  public static final Oid sigAlgorithms           = teleTrust.branch("3.2");
  public static final Oid sigAlgorithmsRsa        = sigAlgorithms.branch("1");
  public static final Oid sigAlgorithmsDsa        = sigAlgorithms.branch("2");
  /**
   * Built from teleTrust with the suffix "3.2.8" rather than from sigAlgorithms, so it depends
   * only on teleTrust.
   */
  public static final Oid sigAlgorithmsEcc        = teleTrust.branch("3.2.8");
  
  // ECC Signature
  public static final Oid eccSignature            = sigAlgorithmsEcc.branch("1");
  /**
   * eccPublicKey is the parent that every one of the fourteen curve constants below branches from.
   */
  public static final Oid eccPublicKey            = eccSignature.branch("1");

  // ECC Curves
  public static final Oid eccCurveA               = eccPublicKey.branch("1");
  public static final Oid eccCurveB               = eccPublicKey.branch("2");
  public static final Oid eccCurveC               = eccPublicKey.branch("3");
  public static final Oid eccCurveD               = eccPublicKey.branch("4");
  public static final Oid eccCurveE               = eccPublicKey.branch("5");
  public static final Oid eccCurveF               = eccPublicKey.branch("6");
  public static final Oid eccCurveG               = eccPublicKey.branch("7");
  public static final Oid eccCurveH               = eccPublicKey.branch("8");
  public static final Oid eccCurveI               = eccPublicKey.branch("9");
  /**
   * From J onward the suffixes are the two-digit strings "10" through "14".
   */
  public static final Oid eccCurveJ               = eccPublicKey.branch("10");
  public static final Oid eccCurveK               = eccPublicKey.branch("11");
  public static final Oid eccCurveL               = eccPublicKey.branch("12");
  public static final Oid eccCurveM               = eccPublicKey.branch("13");
  public static final Oid eccCurveN               = eccPublicKey.branch("14");

}
