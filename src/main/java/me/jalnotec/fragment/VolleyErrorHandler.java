package me.jalnotec.fragment;

class VolleyErrorHandler implements com.android.volley.u_2 {

	final NewsFragment owner;

	VolleyErrorHandler(NewsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void a(com.android.volley.aa arg0) {
		owner.finishLoading();
	}
	
	
}
