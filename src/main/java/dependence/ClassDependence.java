/*
 * A dependence tagged "class" that also carries a list of method dependences, which callers fill
 * through the returned list itself.
 */
package dependence;

import java.util.ArrayList;
import java.util.List;

public class ClassDependence extends Dependence {

	private List<MethodDependence> methodDependences = new ArrayList<MethodDependence>();

	public ClassDependence(String className) {
		super("class", className);
	}

	public List<MethodDependence> getMethodDependences() {
		return methodDependences;
	}




}
