package me.jalnotec.fragment;

class VolleyErrorHandler implements com.android.volley.Response.ErrorListener {

	final NewsFragment owner;

	VolleyErrorHandler(NewsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		owner.finishLoading();
	}
	
	
}
