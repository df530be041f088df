/*
 * Models one named dependence under a tag such as "class" or "method", with an optional parent
 * name. Each dependence keeps a map from dependent module to the "since" value it was recorded
 * with. toString renders one line per map entry.
 */
package dependence;

import java.util.HashMap;
import java.util.Map;

public class Dependence {
	private String parentName = "";
	private String name;
	private String tag;
	/**
	 * Keyed by dependent module, so adding the same module twice keeps only the last "since"
	 * value.
	 */
	private Map<String,String> dependents = new HashMap<String, String>();
	
	public Dependence(String tag, String name) {
		this.tag = tag;
		this.name = name;
	}
	
	public void addDependent(String dependence,String since){
		dependents.put(dependence,since);
	}
	
	/**
	 * A null tag never matches, and neither does a dependence whose own tag is null.
	 */
	public boolean matchesTag(String tag){
		if(tag==null) return false;
		return tag.equals(this.tag);
	}

	public Map<String, String> getDependents() {
		return dependents;
	}

	public String getName() {
		return name;
	}

	public String getParentName() {
		return parentName;
	}

	public String getTag() {
		return tag;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}


	public void setTag(String tag) {
		this.tag = tag;
	}

	
	@Override
	public String toString(){
		// Writes one line per dependent and returns an empty string when there are none; a
		// dependent "m" with since "1" on class "A" gives [class=A]:<dependent module="m"
		// since="1"/>.
		StringBuffer buf = new StringBuffer();
		for (String key : dependents.keySet())
		{
			buf.append("[");
			buf.append(tag);
			buf.append("=");
			buf.append(name);
			buf.append("]");
			buf.append(":");
			buf.append("<dependent module=\"");
			buf.append(key);
			buf.append("\"");
			buf.append(" ");
			buf.append("since=\"");
			buf.append(dependents.get(key));
			buf.append("\"/>");
			buf.append("\n");
		}
		return buf.toString();
	}
}
