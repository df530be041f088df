/*
 * A dependence tagged "method" whose parent name holds the owning class name, with an optional
 * signature.
 */
package dependence;

public class MethodDependence extends Dependence {
	
	

	private String signature;

	
	 public MethodDependence(String className, String methodName){
		super("method",methodName);
		setParentName(className);
	}
	 public ClassDependence getClassDependence(){
		 String parentName = getClassName();
		 // Looks up by the stored class name; the cast throws ClassCastException if the returned
		 // object is not a ClassDependence.
		 return (ClassDependence) com.landicorp.android.eptapi.dependence.b_2.a.b(parentName);
	 }
	 public boolean hasSignature(){
		 // Both null and empty count as having no signature.
		 return signature!=null&&!"".equals(signature);
	 }
	 
	 public String getClassName(){
		 return getParentName();
	 }
	 public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

}
