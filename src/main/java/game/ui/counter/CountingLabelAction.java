package game.ui.counter;

import c.c.a.t.f_2;
import c.c.a.u.a.j.q;
import c.c.a.u.a.k.g;

public class CountingLabelAction extends q {
	public g label;
	public int targetValue;
	public int startValue;

	public CountingLabelAction(g label, int targetValue) {
		super();
		this.label = label;
		this.targetValue = targetValue;
		startValue=Integer.parseInt(label.f.toString());
	}

	@Override
	public void f(float percent) {
		f_2 easing = f_2.a_5;
		float start = startValue;
		int num=(int) c.b.a.a.a.a(targetValue, start, percent, start);
		label.r(Integer.toString(num));
	}
}
