#!/usr/bin/env python3
"""Stand-in for the store owner's API server (the REST API the app's Retrofit interfaces call).

The real server belongs to the store owner and can't be had here, so this small program serves the
same routes from an in-memory store seeded from seed.json (standard library only). Answers follow the
lead's JSON contract: {"status", "success", "data"[, "pagination"]} or {"status", "success": false,
"error": {"code", "message"[, "fields", "data"]}}, snake_case keys. Online payment and social sign-in
are not rebuilt: the payment page answers unpaid (only the test-only POST /_test/orders/{id}/paid
marks an order paid) and social sign-in answers not signed in. Sign-in codes are printed to stdout
and equal the seed's settings.verification_code.

    python3 stubs/store-server/server.py [--port 8089] [--seed path/to/seed.json]
"""
import argparse, copy, datetime as dt, email.parser, email.policy, hashlib, html, json, math, re, secrets  # noqa: E401
import struct, sys, threading, traceback, urllib.parse, zlib  # noqa: E401
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path

LANGS = ("ar", "en")
ORDER_STATUSES = {  # slug -> (en, ar, colour)
    "payment_pending": ("Awaiting payment", "بانتظار الدفع", "#f0ad4e"),
    "under_review": ("Under review", "قيد المراجعة", "#5bc0de"),
    "in_progress": ("In progress", "جاري التجهيز", "#0275d8"),
    "delivering": ("Out for delivery", "جاري التوصيل", "#0275d8"),
    "delivered": ("Delivered", "تم التوصيل", "#5cb85c"),
    "completed": ("Completed", "مكتمل", "#5cb85c"),
    "canceled": ("Canceled", "ملغي", "#d9534f"),
}
CANCELABLE, RATABLE = ("payment_pending", "under_review"), ("delivered", "completed")
FINISHED = RATABLE + ("canceled",)
EMAIL_RX = re.compile(r"^[^@\s]+@[^@\s]+\.[^@\s]+$")
COURIER = {"en": "Store courier", "ar": "مندوب المتجر"}
SORT_OPTIONS = [  # the sort_by keys of product lists, offered to the app with their titles
    {"id": k, "name": v, "title": v} for k, v in (
        ("price_asc", {"en": "Price: low to high", "ar": "السعر: من الأقل"}),
        ("price_desc", {"en": "Price: high to low", "ar": "السعر: من الأعلى"}),
        ("latest", {"en": "Latest", "ar": "الأحدث"}),
        ("most_sales", {"en": "Most sold", "ar": "الأكثر مبيعاً"}),
        ("name", {"en": "Name", "ar": "الاسم"}))]

class ApiError(Exception):
    def __init__(self, status, code, message, fields=None, data=None):
        super().__init__(message)
        self.status, self.code, self.message, self.fields, self.data = status, code, message, fields, data

def fail(code, message, http=422, /, **fields):
    """Refuses the request; keyword arguments become error.fields."""
    raise ApiError(http, code, message, {k: [v] for k, v in fields.items()} or None)

def refuse_if(condition, code, message, http=422, /, **fields):
    """fail() when the condition holds."""
    if condition:
        fail(code, message, http, **fields)

def forbidden(**data):
    raise ApiError(403, "FORBIDDEN", "FORBIDDEN", data=data or None)

class Raw:
    """A non-JSON answer: an HTML page, an image or a redirect."""
    def __init__(self, body, content_type="text/html; charset=utf-8", status=200, headers=None):
        self.body = body.encode() if isinstance(body, str) else body
        self.content_type, self.status, self.headers = content_type, status, headers or {}

class Paged:
    """A list answered page by page (page and per_page come from the query); extra goes beside the data."""
    def __init__(self, items, extra=None):
        self.items, self.extra = list(items), extra or {}

ROUTES = []

def route(method, pattern, auth=False):
    """Registers a handler; {name} in the pattern is one path segment, passed as a keyword."""
    parts = re.split(r"\{(\w+)\}", pattern)
    rx = re.compile("^" + "".join(re.escape(x) if i % 2 == 0 else f"(?P<{x}>[^/]+)" for i, x in enumerate(parts)) + "$")

    def deco(fn):
        ROUTES.append((method, rx, fn, auth))
        return fn
    return deco

# ---------------------------------------------------------------- helpers

def loc(value, lang, default):
    """Picks one language out of every {"ar": .., "en": ..} pair in the value."""
    if isinstance(value, dict):
        if value and set(value) <= set(LANGS):
            return value.get(lang, value.get(default))
        return {k: loc(v, lang, default) for k, v in value.items()}
    return [loc(v, lang, default) for v in value] if isinstance(value, list) else value

def en(value):
    """The English text of a value, for error messages."""
    return value.get("en", "") if isinstance(value, dict) else str(value)

def joined(values):
    """Names joined with commas, language by language."""
    return {lang: ", ".join(v[lang] if isinstance(v, dict) else str(v) for v in values) for lang in LANGS}

def text_of(value):
    """All language variants of a value, for searching."""
    return " ".join(value.values()) if isinstance(value, dict) else str(value or "")

def with_base(value, base):
    """Puts this server's address where the seed says {base}."""
    if isinstance(value, dict):
        return {k: with_base(v, base) for k, v in value.items()}
    if isinstance(value, list):
        return [with_base(v, base) for v in value]
    return value.replace("{base}", base) if isinstance(value, str) else value

def now():
    return dt.datetime.now().replace(microsecond=0)

def stamp(t=None):
    return (t or now()).strftime("%Y-%m-%d %H:%M:%S")

def parse_time(s):
    return dt.datetime.strptime(s, "%Y-%m-%d %H:%M:%S")

def png(name):
    """A small solid-colour PNG whose colour follows the name (the seed's image addresses)."""
    r, g, b = hashlib.md5(name.encode()).digest()[:3]
    raw = b"".join(b"\x00" + bytes((r, g, b)) * 64 for _ in range(64))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 64, 64, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))

def digits(s):
    return re.sub(r"\D", "", str(s or ""))

def as_int(value, name="id"):
    try:
        return int(str(value))
    except (TypeError, ValueError):
        fail("INVALID_" + name.upper(), f"{name} must be a number", **{name: "must be a number"})

def ids_of(selected):
    """The value ids of one selected option (a radio value id or a list of checkbox ids)."""
    return selected["value"] if isinstance(selected["value"], list) else [selected["value"]]

def option_values(p, selected):
    """The product's option values the selection picked, as (option, value) pairs."""
    o = next(o for o in p.get("options", []) if o["id"] == selected["id"])
    return o, [v for v in o.get("values", []) if v["id"] in ids_of(selected)]

def move_stock(p, item, sign):
    """Takes an item's quantity out of stock (sign -1) or puts it back (+1), options included."""
    p["stock"] += sign * item["quantity"]
    p["sold"] = max(p.get("sold", 0) - sign * item["quantity"], 0)
    for sel in item["options"]:
        for v in option_values(p, sel)[1]:
            if v.get("stock") is not None:
                v["stock"] += sign * item["quantity"]

# ---------------------------------------------------------------- the store

class Store:
    def __init__(self, seed, base):
        self.lock, self.base = threading.RLock(), base
        s = self.seed = with_base(copy.deepcopy(seed), base)
        self.settings, self.currency = s["settings"], s["settings"]["currency"]
        self.app_setting = s["schema"]["app_setting"]
        self.products = {p["id"]: p for p in s["products"]}
        self.categories, self.comments, self.tags = s["categories"], s["comments"], {t["id"]: t for t in s["tags"]}
        self.brands = {b["id"]: b for b in s["brands"]}
        self.coupons = {c["code"].upper(): c for c in s["coupons"]}
        self.pay_methods = {m["slug"]: m for m in s["payment_methods"]}
        self.branches = {b["id"]: b for b in s["branches"]}
        self.users = {u["id"]: u for u in s["users"]}
        for u in self.users.values():
            for key in ("favorites", "addresses", "notifications"):
                u.setdefault(key, [])
        self.tokens, self.codes, self.verified, self.contact_updates = {}, {}, {}, {}
        self.carts, self.orders, self.uploads, self.push_tokens, self.scope_choice = {}, {}, {}, {}, {}
        self.subscriptions, self.quick_orders = [], []
        self.seq = {"cart": 1000, "item": 0, "order": max([o["id"] for o in s["orders"]] + [5000]),
                    "address": 100, "comment": 100, "notification": 100}
        for o in s["orders"]:
            user, cart = self.users[o["user_id"]], self.new_cart(self.users[o["user_id"]])
            cart["items"] = [dict(it, id=self.next_id("item"), notes="") for it in o["items"]]
            self.place_order(cart, user, o["payment_method"], o.get("shipping"), seeded=o)["status"] = o["status"]

    def next_id(self, kind):
        self.seq[kind] += 1
        return self.seq[kind]

    def money(self, amount):
        return {"amount": round(float(amount), 2), "currency": self.currency}

    def image(self, pid):
        return self.base + f"images/product-{pid}.png"

    # products
    def unit_price(self, p):
        sale = p.get("sale_price")
        return sale if sale is not None and sale < p["price"] else p["price"]

    def category_ids(self, cid):
        """The category and every category under it."""
        def walk(items, inside):
            out = []
            for c in items:
                hit = inside or c["id"] == cid
                out += ([c["id"]] if hit else []) + walk(c.get("items", []), hit)
            return out
        return set(walk(self.categories, False))

    def product(self, pid):
        p = self.products.get(as_int(pid, "product_id"))
        refuse_if(not p, "PRODUCT_NOT_FOUND", "Product not found", 404)
        return p

    def product_card(self, p, user):
        price, current = p["price"], self.unit_price(p)
        special, image, brand = current < price, self.image(p["id"]), self.brands.get(p.get("brand_id"))
        rates = [c["rating"] for c in self.comments if c.get("product_id") == p["id"] and c.get("rating")]
        return {
            "id": p["id"], "name": p["name"], "sku": p["sku"], "type": p.get("type", "product"),
            "url": self.base + f"products/{p['id']}/details", "product_url": self.base + f"products/{p['id']}/details",
            "thumbnail": image, "images": [{"id": 1, "type": "image", "thumbnail": image, "url": image, "image": image}]
            # further media of the seed (a 3D model, a video), their paths under the store's address
            + [dict(m, **{k: self.base + m[k] for k in ("url", "thumbnail", "video_url", "three_d_image_url") if m.get(k)})
               for m in p.get("media", [])],
            "price": self.money(current), "regular_price": self.money(price), "sale_price": self.money(current),
            "starting_price": self.money(current), "previous_price": self.money(price) if special else None,
            "has_special_price": special, "discount_percent": round((price - current) * 100 / price) if special else None,
            "promotion": {"title": {"en": "Sale", "ar": "تخفيض"} if special else None, "sub_title": None},
            "quantity": p["stock"], "available_quantity": p["stock"], "unlimited_qunatity": False,
            "sold_quantity": p.get("sold", 0), "max_items_per_user": p.get("max_items_per_user", 0),
            "is_available": p["stock"] > 0, "is_available_for_product_details": p["stock"] > 0, "calories": p.get("calories", 0),
            "weight_label": f"{p['weight']} kg" if p.get("weight") else None, "category_id": p["category_id"],
            "brand": brand and {k: brand[k] for k in ("id", "name", "logo")}, "has_options": bool(p.get("options")),
            "favorite": {"status": bool(user and p["id"] in user["favorites"])},
            "rating": {"rate": round(sum(rates) / len(rates), 1) if rates else 0, "count": len(rates)},
            "features": {"availability_notify": {"email": True, "sms": True} if p["stock"] <= 0 else None,
                         "buy_as_gift": bool(p.get("buy_as_gift")), "quick_buy": True, "note": True, "upload_file": bool(p.get("upload_file"))},
        }

    def product_details(self, p, user):
        d, gift = self.product_card(p, user), p.get("buy_as_gift")
        d.update({
            "description": p.get("description"), "tags": [self.tags[t] for t in p.get("tags", [])],
            "options": [dict({k: o[k] for k in ("id", "name", "type", "required")}, display_type=o["type"],
                             description=o.get("description"), price=self.money(o["price"]) if o.get("price") else None,
                             values=[{"id": v["id"], "name": v["name"], "display_value": v["name"],
                                      "price": self.money(v.get("price", 0)), "is_out_of_stock": v.get("stock") == 0,
                                      "is_selected": False} for v in o.get("values", [])],
                             input_field="", input_values=[], images_url=[],
                             has_condition="always")  # the app shows only options marked always (no condition)
                        for o in p.get("options", [])],
            "comments": [self.comment_out(c) for c in self.comments_of("product_id", p["id"])][:3],
            "skus": [], "sku_total": None, "customized_sku_quantity": False, "product_availability_list": [],
            "selected_options": [], "cached_selected_options": [], "selected_product_quantity": 1,
            "has_size_guide": bool(p.get("size_guides")), "size_guides_list": p.get("size_guides", []),
            "hide_quantity": False, "hide_sold_quantity_view": False, "hide_remaining_quantity": False,
            "hide_rating_container": False, "included_tax": True, "services_blocks": {"installments": p.get("installments", [])},
            "bankoffers": self.seed.get("bank_offers", []) if self.app_setting.get("is_bank_offers_enabled") else [], "consisted_products": [self.product_card(self.products[i], user) for i in p.get("consisted_products", [])],
            "video_url": None,
            "three_d_image_url": None,
            "has_offer": "special_offers" in p,  # in an offer, even one with nothing left
            "discount_details": None,  # the app reads an object here (cart discounts: special_price, is_free, item_total_price)
            # The details screen shows the old price as text ("60.00 SAR"), not as an amount.
            "previous_price": f"{d['previous_price']['amount']:.2f} {self.currency}" if d["previous_price"] else None,
            "gift_texts_list": [{"text": x} for x in self.seed["gifts"]["texts"]] if gift else [],
            "gift_images_list": [{"url": u} for u in self.seed["gifts"]["images"]] if gift else [],
        })
        return d

    def comments_of(self, key, value):
        return sorted((c for c in self.comments if c.get(key) == value),
                      key=lambda c: (c["created_at"], c["id"]), reverse=True)

    def comment_out(self, c):
        u = self.users.get(c.get("user_id"))
        reply = c.get("reply") and {"id": c["id"], "content": c["reply"], "comment_date": c["created_at"],
                                    "customer": {"name": self.seed["store"]["name"], "avatar": self.seed["store"]["logo"]}}
        return {"id": c["id"], "content": c["content"], "rating": c.get("rating", 0), "reply": reply,
                "comment_date": c["created_at"], "created_at": c["created_at"], "is_reported": bool(c.get("reported")),
                "customer": {"name": f"{u['first_name']} {u['last_name']}" if u else "Customer", "avatar": u and u.get("avatar")}}

    # users
    def user_out(self, u):
        code = u.get("mobile_code") or ""
        return {"id": u["id"], "first_name": u["first_name"], "last_name": u["last_name"],
                "name": f"{u['first_name']} {u['last_name']}".strip(), "email": u.get("email") or "",
                "mobile": u.get("mobile") or "", "mobile_code": code, "gender": u.get("gender"),
                "phone": {"code": code, "number": u.get("mobile") or "",
                          "country_iso": {"966": "SA", "971": "AE", "965": "KW", "20": "EG"}.get(code)},
                "birthday": u.get("birthday"), "avatar": u.get("avatar"), "created_at": u.get("created_at"),
                "loyalty_program_points": u.get("loyalty_program_points", 0)}

    def login_out(self, u, token):
        return dict(self.user_out(u), case="authenticated", token=token, type="customer", user=self.user_out(u),
                    is_new_customer=False, is_email_verified=bool(u.get("email")), is_mobile_verified=bool(u.get("mobile")))

    def issue_token(self, u):
        token = secrets.token_hex(20)
        self.tokens[token] = u["id"]
        return token

    def notify(self, user, kind, title, content, reference_id=None):
        user["notifications"].append({"id": self.next_id("notification"), "type": kind, "title": title, "read": False,
                                      "content": content, "reference_id": reference_id, "created_at": stamp()})

    # carts
    def new_cart(self, user):
        cart = {"id": self.next_id("cart"), "user_id": user and user["id"], "items": [], "coupon": None, "prize": None,
                "shipping": None, "status": "active", "key": secrets.token_hex(8), "gift": None}
        self.carts[cart["id"]] = cart
        return cart

    def cart(self, cart_id, user, write=False):
        """The cart, if the caller may see it: 403 FORBIDDEN when it is someone else's or, to write, no longer
        active; 303 with error.data.new_cart_id when a reorder replaced it."""
        cart = self.carts.get(as_int(cart_id, "cart_id"))
        refuse_if(not cart, "CART_NOT_FOUND", "Cart not found", 404)
        if cart.get("replaced_by"):  # reorder made a new cart: the app takes its id from error.data
            raise ApiError(303, "CART_REPLACED", "This cart was replaced by a new one", data={"new_cart_id": cart["replaced_by"]})
        if cart["user_id"] and (not user or user["id"] != cart["user_id"]):
            forbidden()
        if write and cart["status"] != "active":
            forbidden(reason="cart_" + cart["status"], order_id=cart.get("order_id"))
        return cart

    def selection(self, p, raw):
        """Checks the options sent for a product: [{id, value}] (or {id: value}); returns them in stored form."""
        options, chosen, errors = {o["id"]: o for o in p.get("options", [])}, {}, {}
        for entry in ([{"id": k, "value": v} for k, v in raw.items()] if isinstance(raw, dict) else raw or []):
            refuse_if(not isinstance(entry, dict) or "id" not in entry, "INVALID_OPTIONS", "Each option needs an id and a value",
                      options="needs an id and a value")
            o = options.get(as_int(entry["id"], "option_id"))
            refuse_if(not o, "INVALID_OPTIONS", f"Unknown option {entry['id']}", options=f"Unknown option {entry['id']}")
            values = [v for v in (entry.get("value") if isinstance(entry.get("value"), list) else [entry.get("value")])
                      if v not in (None, "")]
            problem = None
            if o["type"] in ("radio", "checkbox"):
                ids = [as_int(v, "option_value") for v in values]
                if any(i not in {v["id"] for v in o["values"]} for i in ids) or (o["type"] == "radio" and len(ids) > 1):
                    problem = f"Invalid value for {en(o['name'])}"
                elif ids:
                    chosen[o["id"]] = ids[0] if o["type"] == "radio" else ids
            elif values:
                if o["type"] == "date" and not re.match(r"^\d{4}-(0[1-9]|1[0-2])-(0[1-9]|[12]\d|3[01])", str(values[0])):
                    problem = "Date must be YYYY-MM-DD"
                elif o["type"] == "color_picker" and not re.match(r"^#?([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$", str(values[0])):
                    problem = "Colour must be a hex value like #aa3300"
                else:
                    chosen[o["id"]] = [str(values[0])]
            if problem:
                errors[str(o["id"])] = [problem]
        for o in options.values():
            if o.get("required") and o["id"] not in chosen and str(o["id"]) not in errors:
                errors[str(o["id"])] = [f"{en(o['name'])} is required"]
        if errors:
            raise ApiError(422, "INVALID_OPTIONS", "Some options are missing or invalid", errors)
        return [{"id": k, "value": v} for k, v in chosen.items()]

    def item_price(self, item):
        """One unit: the product's price plus the prices of its chosen option values (0 for a reward)."""
        if item.get("free"):
            return 0
        p = self.products[item["product_id"]]
        extra = 0
        for sel in item["options"]:
            o, values = option_values(p, sel)
            extra += sum(v.get("price", 0) for v in values) if o["type"] in ("radio", "checkbox") else o.get("price", 0)
        return self.unit_price(p) + extra

    def stock_problems(self, cart):
        problems, need = [], {}
        for it in cart["items"]:
            need[it["product_id"]] = need.get(it["product_id"], 0) + it["quantity"]
        for pid, qty in need.items():
            if self.products[pid]["stock"] < qty:
                p = self.products[pid]
                problems.append({"code": "OUT_OF_STOCK", "product_id": pid, "message": f"Only {p['stock']} left of {en(p['name'])}"})
        for it in cart["items"]:
            p = self.products[it["product_id"]]
            for sel in it["options"]:
                for v in option_values(p, sel)[1]:
                    if v.get("stock") is not None and v["stock"] < it["quantity"]:
                        problems.append({"code": "OUT_OF_STOCK", "product_id": p["id"], "item_id": it["id"],
                                         "message": f"{en(v['name'])} of {en(p['name'])} is out of stock"})
        return problems

    def totals(self, cart):
        sub = sum(self.item_price(it) * it["quantity"] for it in cart["items"])
        coupon, off = self.coupons.get(cart["coupon"] or ""), 0
        if coupon and sub >= coupon.get("min_total", 0):
            off = sub * coupon["value"] / 100 if coupon["type"] == "percentage" else min(coupon["value"], sub)
        prize = cart["prize"]
        prize_off = min(prize.get("value", 0), sub - off) if prize and prize["type"] == "discount" else 0
        return {"sub": round(sub, 2), "coupon": round(off, 2), "prize": round(prize_off, 2),
                "total": round(max(sub - off - prize_off, 0), 2)}

    def item_out(self, item, user):
        p, unit = self.products[item["product_id"]], self.item_price(item)
        d, names = self.product_details(p, user), {}
        d.pop("comments")
        for o in d["options"]:
            sel = next((s for s in item["options"] if s["id"] == o["id"]), None)
            if sel:
                for v in o["values"]:
                    v["is_selected"] = v["id"] in ids_of(sel)
                names[o["id"]] = joined([v["name"] for v in o["values"] if v["is_selected"]] or ids_of(sel))
        d.update({"id": item["id"], "item_id": item["id"], "product_id": p["id"], "quantity": item["quantity"],
                  "selected_product_quantity": item["quantity"], "price": self.money(unit),
                  "total": self.money(unit * item["quantity"]), "notes": item.get("notes", ""),
                  "uploaded_files": item.get("files", []), "is_free_prize": bool(item.get("free")),
                  "selected_options": [{"id": s["id"], "value": s["value"], "value_name": names.get(s["id"])}
                                       for s in item["options"]]})
        # A line below its regular price (special price, or a reward given free) carries the app's
        # discount object: the unit's special price and the line's total.
        if d["has_special_price"] or item.get("free"):
            d["discount_details"] = {"special_price": self.money(unit), "is_free": bool(item.get("free")),
                                     "item_total_price": self.money(unit * item["quantity"])}
        return d

    def cart_out(self, cart, user):
        t, free_min = self.totals(cart), self.settings["free_shipping_min"]
        coupon, owner = self.coupons.get(cart["coupon"] or ""), self.users.get(cart["user_id"])
        return {
            "id": cart["id"], "cart_id": cart["id"], "status": cart["status"], "active": cart["status"] == "active",
            "items": [self.item_out(it, user) for it in cart["items"]], "count": sum(it["quantity"] for it in cart["items"]),
            "products": [self.item_out(it, user) for it in cart["items"]],
            "sub_total": self.money(t["sub"]), "discount": self.money(t["coupon"] + t["prize"]),
            "cart_total": self.money(t["total"]), "total": self.money(t["total"]),
            "tax": self.money(t["total"] - t["total"] / (1 + self.settings["tax_rate"])),
            "free_shipping": {"has_free_shipping": t["total"] >= free_min, "minimum": self.money(free_min),
                              "remaining_to_free_shipping": self.money(max(free_min - t["total"], 0))},
            "coupon": coupon and {"code": coupon["code"], "name": coupon["name"], "type": coupon["type"],
                                  "value": coupon["value"], "amount": coupon["value"],  # the app reads a number (a percentage's %)
                                  "expiry_date": coupon.get("expiry_date"), "usage_limit": coupon.get("usage_limit"),
                                  "usage_times": coupon.get("usage_times", 0),
                                  "is_applicable": t["sub"] >= coupon.get("min_total", 0)},
            "loyalty_program": cart["prize"] and dict(cart["prize"], discount=self.money(t["prize"])),
            "has_out_of_stock_item": bool(self.stock_problems(cart)), "shipping": cart["shipping"], "gift": cart["gift"],
            "customer": owner and {"id": owner["id"], "loyalty_program_points": owner.get("loyalty_program_points", 0)},
            "message": None,
        }

    def generate_out(self, cart):
        return {"cart_id": cart["id"], "id": cart["id"], "count": sum(it["quantity"] for it in cart["items"]),
                "assign": cart["user_id"] is not None}

    def checkout_reasons(self, cart, user):
        """What stops this cart from being checked out (empty when nothing does)."""
        reasons = [] if cart["status"] == "active" else [{"code": "CART_INACTIVE", "message": "This cart was already checked out"}]
        if not cart["items"]:
            reasons.append({"code": "EMPTY_CART", "message": "The cart is empty"})
        reasons += self.stock_problems(cart)
        for it in cart["items"]:
            try:
                self.selection(self.products[it["product_id"]], it["options"])
            except ApiError:
                reasons.append({"code": "OPTIONS_REQUIRED", "item_id": it["id"], "message": "Some options are missing"})
        if not user and not self.app_setting["guest"].get("can_checkout"):
            reasons.append({"code": "SIGN_IN_REQUIRED", "message": "Sign in to check out"})
        return reasons

    def checkout_url(self, cart):
        return self.base + f"checkout/{cart['id']}?key={cart['key']}"

    # orders
    def resolve_shipping(self, user, shipping):
        shipping = dict(shipping or {})
        if shipping.get("type") == "pickup" or (not shipping.get("type") and not user["addresses"]):
            bid = as_int(shipping.get("branch_id") or next(iter(self.branches)), "branch_id")
            refuse_if(bid not in self.branches, "INVALID_BRANCH", "Unknown branch", branch_id="Unknown branch")
            return {"type": "pickup", "branch_id": bid}
        aid = as_int(shipping.get("address_id") or (user["addresses"] or [{"id": 0}])[0]["id"], "address_id")
        refuse_if(not any(a["id"] == aid for a in user["addresses"]), "INVALID_ADDRESS", "Choose one of your addresses",
                  address_id="Unknown address")
        return {"type": "delivery", "address_id": aid}

    def place_order(self, cart, user, method_slug, shipping, seeded=None, price_quote=False):
        """Turns the cart into an order: prices fixed, stock taken, coupon counted, points earned."""
        method = self.pay_methods.get(method_slug or "cod")
        refuse_if(not method, "INVALID_PAYMENT_METHOD", "Unknown payment method", payment_method="Unknown payment method")
        shipping, t = self.resolve_shipping(user, shipping or cart["shipping"]), self.totals(cart)
        ship_cost = 0 if shipping["type"] == "pickup" or t["total"] >= self.settings["free_shipping_min"] else self.settings["shipping_cost"]
        cod = self.settings["cod_fee"] if method["slug"] == "cod" and shipping["type"] == "delivery" else 0
        online = method.get("online") and not price_quote
        order = {"id": seeded["id"] if seeded else self.next_id("order"), "user_id": user["id"], "cart_id": cart["id"],
                 "items": [{"id": it["id"], "product_id": it["product_id"], "quantity": it["quantity"],
                            "unit_price": self.item_price(it), "options": copy.deepcopy(it["options"]),
                            "option_names": self.item_out(it, user)["selected_options"], "notes": it.get("notes", ""),
                            "files": it.get("files", [])} for it in cart["items"]],
                 "status": "payment_pending" if online else "under_review", "payment_method": method["slug"],
                 "created_at": seeded["created_at"] if seeded else stamp(), "shipping": shipping,
                 "amounts": {"sub": t["sub"], "coupon": t["coupon"], "prize": t["prize"], "shipping": ship_cost, "cod": cod,
                             "total": round(t["total"] + ship_cost + cod, 2)},
                 "coupon": cart["coupon"], "prize": cart["prize"], "is_price_quote": price_quote, "gift": cart["gift"],
                 "pay_key": secrets.token_hex(8), "paid": not online, "rating": {}, "points_earned": 0}
        self.orders[order["id"]] = order
        cart["status"], cart["order_id"] = "ordered", order["id"]
        if not seeded:
            for it in cart["items"]:
                move_stock(self.products[it["product_id"]], it, -1)
            if cart["coupon"]:
                self.coupons[cart["coupon"]]["usage_times"] = self.coupons[cart["coupon"]].get("usage_times", 0) + 1
            if not price_quote:
                order["points_earned"] = math.floor(order["amounts"]["total"] * self.settings["points_per_currency_unit"])
                user["loyalty_program_points"] = user.get("loyalty_program_points", 0) + order["points_earned"]
            en_name, ar_name, _ = ORDER_STATUSES[order["status"]]
            self.notify(user, "order_status", {"en": f"Order {order['id']} received",
                                                       "ar": f"تم استلام الطلب {order['id']}"}, {"en": en_name, "ar": ar_name}, order["id"])
        return order

    def order(self, oid, user):
        order = self.orders.get(as_int(oid, "order_id"))
        refuse_if(not order or order["user_id"] != user["id"], "ORDER_NOT_FOUND", "Order not found", 404)
        return order

    def set_order_status(self, order, slug):
        refuse_if(slug not in ORDER_STATUSES, "INVALID_STATUS", "Unknown status", status="One of " + ", ".join(ORDER_STATUSES))
        order["status"] = slug
        self.notify(self.users[order["user_id"]], "order_status", {"en": f"Order {order['id']}", "ar": f"الطلب {order['id']}"},
                    {"en": ORDER_STATUSES[slug][0], "ar": ORDER_STATUSES[slug][1]}, order["id"])

    def payment_deadline(self, order):
        if order["status"] != "payment_pending":
            return 0
        left = parse_time(order["created_at"]) + dt.timedelta(minutes=self.settings["payment_deadline_minutes"]) - now()
        return max(int(left.total_seconds()), 0)

    def tracking(self, o):
        """An order's shipment number and tracking page, once the courier has it (out for delivery or later)."""
        if o["shipping"]["type"] != "delivery" or o["status"] not in ("delivering", "delivered", "completed"):
            return None, None
        return f"SC{o['id']}", self.base + f"track/SC{o['id']}"

    def order_card(self, o):
        created, (en_name, ar_name, colour) = parse_time(o["created_at"]), ORDER_STATUSES[o["status"]]
        return {"id": o["id"], "reference_id": o["id"],
                "status": {"slug": o["status"], "name": {"en": en_name, "ar": ar_name}, "color": colour},
                "date": {"date": created.strftime("%Y-%m-%d"), "time": created.strftime("%H:%M"), "full": o["created_at"]},
                "total": self.money(o["amounts"]["total"]), "is_pending_payment": o["status"] == "payment_pending",
                "payment_deadline": self.payment_deadline(o), "is_price_quote": o["is_price_quote"],
                "order_items": [{"product_id": i["product_id"], "name": self.products[i["product_id"]]["name"],
                                 "thumbnail": self.image(i["product_id"]), "quantity": i["quantity"]} for i in o["items"]]}

    def order_details(self, o):
        out, a, tax = self.order_card(o), o["amounts"], 1 + self.settings["tax_rate"]
        items = []
        for i in o["items"]:
            p = self.products[i["product_id"]]
            items.append({"id": i["id"], "quantity": i["quantity"], "url": self.base + f"products/{p['id']}/details",
                          "product": {"id": p["id"], "name": p["name"], "type": p.get("type", "product"), "sku": p["sku"],
                                      "thumbnail": self.image(p["id"])},
                          "amounts": {"price_without_tax": self.money(i["unit_price"] / tax), "price": self.money(i["unit_price"]),
                                      "total": self.money(i["unit_price"] * i["quantity"])},
                          "options": [{"id": s["id"], "name": option_values(p, s)[0]["name"], "value": s["value_name"] or s["value"],
                                       # the kind of a typed value (a place, a file, a date...); choices are shown by name
                                       **({} if option_values(p, s)[0]["type"] in ("radio", "checkbox") else {"type": option_values(p, s)[0]["type"]})}
                                      for s in i["option_names"]],
                          "notes": i["notes"], "files": i["files"], "codes": [], "product_reservations": []})
        ship = o["shipping"]
        branch = self.branches.get(ship.get("branch_id")) if ship["type"] == "pickup" else None
        discounts = [{"name": {"en": "Coupon " + o["coupon"], "ar": "كوبون " + o["coupon"]},
                      "amount": self.money(a["coupon"])}] if a["coupon"] else []
        if a["prize"]:
            discounts.append({"name": {"en": "Loyalty reward", "ar": "مكافأة الولاء"}, "amount": self.money(a["prize"])})
        weight = sum(self.products[i["product_id"]].get("weight", 0) * i["quantity"] for i in o["items"])
        sent_from = [{k: (branch or self.branches[next(iter(self.branches))])[k] for k in ("id", "name")}]
        address = next((x for x in self.users[o["user_id"]]["addresses"] if x["id"] == ship.get("address_id")), None)
        out.update({
            "items": items, "source": "mobile_app", "gift": o["gift"], "points_earned": o["points_earned"],
            "payment_method": o["payment_method"],  # the app shows the method's picture by its slug
            "amounts": {"sub_total": self.money(a["sub"]), "shipping_cost": self.money(a["shipping"]),
                        "cash_on_delivery": self.money(a["cod"]), "discounts": discounts,
                        "tax": {"percent": round(self.settings["tax_rate"] * 100, 2), "amount": self.money(a["total"] - a["total"] / tax)},
                        "total": self.money(a["total"]),
                        "total_weight": f"{round(weight, 2)} kg"},
            "can_cancel": o["status"] in CANCELABLE, "can_reorder": bool(self.app_setting["can_re_order"]) and not o["is_price_quote"],
            "checkout_url": self.base + f"payment/{o['id']}?key={o['pay_key']}" if o["status"] == "payment_pending" else None,
            "invoice_url": self.base + f"invoice/{o['id']}?key={o['pay_key']}",
            "pickup_branch": branch and {"id": branch["id"], "name": branch["name"]}, "shipment_branch": sent_from,
            "shipping": {"type": ship["type"], "company": None if branch else COURIER, "shipment": {"tracking_link": self.tracking(o)[1]},
                         "address": next((x for x in self.users[o["user_id"]]["addresses"] if x["id"] == ship.get("address_id")), None)},
            # One shipment carries all the order's items (its packages name them), from the pickup or first branch.
            "shipments": [{"id": o["id"], "type": ship["type"], "courier_name": None if branch else COURIER, "courier_logo": None,
                           "shipping_number": self.tracking(o)[0], "tracking_link": self.tracking(o)[1],
                           "status": {"delivering": "shipped", "delivered": "delivered", "completed": "delivered"}.get(o["status"], "pending"),
                           "ship_from": {"branch_id": (branch or self.branches[next(iter(self.branches))])["id"]},
                           "ship_to": None if branch else {k: (address or {}).get(f) for k, f in
                                                            (("country", "country"), ("city", "city"), ("address_line", "address"))},
                           "packages": [{"item_id": i["id"]} for i in items]}],
        })
        return out

    # store data
    def category_out(self, c):
        items, ids = [self.category_out(s) for s in c.get("items", [])], self.category_ids(c["id"])
        count = sum(1 for p in self.products.values()
                    if p["category_id"] in ids or (c["id"] == "offers" and self.unit_price(p) < p["price"]))
        return {"id": c["id"], "num_id": int(c["id"]) if str(c["id"]).isdigit() else 0, "name": c["name"],
                "image": c.get("image"), "url": self.base + f"products/category/{c['id']}", "items": items,
                "has_third_level": any(s["items"] for s in items), "products_count": count}

    def branch_out(self, b, at=None):
        """A branch with is_open worked out from its hours and, when closed, its next opening."""
        at, hours, closest = at or now(), b.get("working_hours", []), None
        clock = at.strftime("%H:%M")
        is_open = any(h["day"] == at.strftime("%A").lower() and h["from"] <= clock < h["to"] for h in hours)
        for add in range(0 if not is_open else 8, 8):
            day = at + dt.timedelta(days=add)
            starts = sorted((h["from"], h["to"]) for h in hours if h["day"] == day.strftime("%A").lower() and (add or h["from"] > clock))
            if starts:
                # the app reads the next opening as a time range {from, to}
                closest = {"from": f"{day.strftime('%Y-%m-%d')} {starts[0][0]}", "to": starts[0][1]}
                break
        return {"id": b["id"], "name": b["name"], "lat": b["lat"], "lng": b["lng"], "is_open": is_open,
                "closest_time": closest, "preparation_time": b.get("preparation_time"), "mobile": b.get("mobile"),
                "whats_app": b.get("whats_app"), "formatted": {"address_one": b.get("address")}, "is_selected": False,
                "contacts": {"phone": b.get("mobile"), "telephone": b.get("mobile"), "whatsapp": b.get("whats_app")},
                # the app reads working hours per day: {name, times: [{from, to}]}, and the map point as location
                "working_hours": [{"name": d, "times": [{"from": h["from"], "to": h["to"]} for h in hours if h["day"] == d]}
                                  for d in dict.fromkeys(h["day"] for h in hours)],
                "location": {"lat": b["lat"], "lng": b["lng"]}, "value": {"location": {"lat": b["lat"], "lng": b["lng"]}, "working_hours": hours,
                          "contacts": {"mobile": b.get("mobile"), "whats_app": b.get("whats_app")}}}

    def address_out(self, a):
        return {"id": a["id"], "name": a["name"], "lat": a["lat"], "lng": a["lng"], "is_selected": False,
                "formatted": {"address_one": a.get("address")}, "value": {"location": {"lat": a["lat"], "lng": a["lng"]}}}

    def article_card(self, a):
        return {k: a[k] for k in ("id", "name", "summary", "image", "author", "created_at", "category_id")} | {
            "url": self.base + f"articles/{a['id']}"}

# ---------------------------------------------------------------- request plumbing

class Req:
    def __init__(self, store, method, path, query, body, files, headers):
        self.store, self.method, self.path, self.query, self.body, self.files, self.headers = \
            store, method, path, query, body, files, headers
        self.user, self.token = None, None
        auth = headers.get("Authorization", "")
        if auth.lower().startswith("bearer "):
            self.token = auth[7:].strip()
            self.user = store.users.get(store.tokens.get(self.token))
        self.default_lang = store.seed["schema"]["default"]
        lang = (query.get("lang") or headers.get("lang") or headers.get("Accept-Language") or "")[:2].lower()
        self.lang = lang if lang in LANGS else self.default_lang

    def arg(self, *names, default=None):
        """The first of these body fields that is set."""
        return next((self.body[n] for n in names if self.body.get(n) not in (None, "")), default)

    def page(self):
        try:
            return (max(int(self.query.get("page", 1)), 1),
                    min(max(int(self.query.get("per_page", self.store.settings["per_page"])), 1), 100))
        except ValueError:
            fail("INVALID_PAGE", "page and per_page must be numbers", page="must be a number")

def parse_body(headers, raw):
    """JSON, form or multipart body -> (fields, files); files are {name: [(filename, type, bytes)]}."""
    ctype = headers.get("Content-Type", "")
    if not raw:
        return {}, {}
    if "multipart/form-data" in ctype:
        msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + raw)
        fields, files = {}, {}
        for part in msg.iter_parts():
            name, data = part.get_param("name", header="content-disposition"), part.get_payload(decode=True) or b""
            if part.get_filename():
                files.setdefault(name, []).append((part.get_filename(), part.get_content_type(), data))
            else:
                fields[name] = data.decode("utf-8", "replace")
        return fields, files
    if "application/x-www-form-urlencoded" in ctype:
        return {k: v[0] for k, v in urllib.parse.parse_qs(raw.decode()).items()}, {}
    try:
        body = json.loads(raw.decode("utf-8"))
    except ValueError:
        raise ApiError(400, "INVALID_JSON", "The body is not valid JSON")
    return (body if isinstance(body, dict) else {"items": body}), {}

class Handler(BaseHTTPRequestHandler):
    store = None
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        sys.stdout.write((fmt % args) + "\n")
        sys.stdout.flush()

    def _serve(self):
        store, url = self.store, urllib.parse.urlsplit(self.path)
        path = urllib.parse.unquote(url.path).strip("/")
        query = {k: v[0] for k, v in urllib.parse.parse_qs(url.query, keep_blank_values=True).items()}
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            req = Req(store, self.command, path, query, *parse_body(self.headers, raw), self.headers)
            for method, rx, fn, auth in ROUTES:
                m = rx.match(path)
                if m and method == self.command:
                    refuse_if(auth and not req.user, "UNAUTHENTICATED", "Sign in first", 401)
                    with store.lock:
                        result = fn(req, **m.groupdict())
                    break
            else:
                raise ApiError(404, "NOT_FOUND", f"No route {self.command} /{path}")
            if isinstance(result, Raw):
                return self._send(result.status, result.body, result.content_type, result.headers)
            payload = {"status": 200, "success": True}
            if isinstance(result, Paged):
                payload.update(loc(result.extra, req.lang, req.default_lang))
                (page, per), total = req.page(), len(result.items)
                pages = max(math.ceil(total / per), 1)

                def link(n):
                    return store.base + path + "?" + urllib.parse.urlencode(dict(query, page=n, per_page=per)) if 1 <= n <= pages else None
                result = result.items[(page - 1) * per: page * per]
                payload["pagination"] = {"count": len(result), "total": total, "per_page": per, "current_page": page,
                                         "total_pages": pages, "next": link(page + 1),
                                         "links": {"next": link(page + 1), "previous": link(page - 1)}}
            if isinstance(result, dict) and isinstance(result.get("message"), (str, dict)):
                payload["message"] = loc(result["message"], req.lang, req.default_lang)
            payload["data"] = loc(result, req.lang, req.default_lang)
            self._json(200, payload)
        except ApiError as e:
            err = {"code": e.code, "message": e.message}
            err.update({k: v for k, v in (("fields", e.fields), ("data", e.data)) if v})
            self._json(e.status, {"status": e.status, "success": False, "error": err})
        except Exception as e:  # a fault of the stand-in itself: answer it rather than hang up
            traceback.print_exc()
            self._json(500, {"status": 500, "success": False, "error": {"code": "SERVER_ERROR", "message": str(e)}})

    def _json(self, status, payload):
        self._send(status, json.dumps(payload, ensure_ascii=False).encode(), "application/json; charset=utf-8")

    def _send(self, status, body, ctype, headers=None):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for k, v in (headers or {}).items():
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(body)

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = _serve

# ---------------------------------------------------------------- routes: schema, store, content

@route("GET", "mobile-app/schema")
def schema(req):
    s, out = req.store, copy.deepcopy(req.store.seed["schema"])
    out["app_data"]["theme_type"] = s.settings["theme_type"]
    out["app_data"]["categories_design"] = s.settings["categories_design"]  # "default", or the custom design
    # The product details page's design the store picked ("default_design", "new_design", "digital_cards");
    # none chosen: the schema names no design.
    if s.settings.get("product_details_design"):
        out["app_data"].setdefault("components_style", {})["product_details"] = {"type": s.settings["product_details_design"]}
    for lang in out["supported"]:
        lang["is_default"] = lang["iso_code"] == out["default"]
    out["app_data"]["default_language"] = next(lang for lang in out["supported"] if lang["is_default"])
    out["store"] = s.seed["store"]
    return out

@route("GET", "mobile-app/preview/verify/{code}")
def preview(req, code):
    refuse_if(code != req.store.settings.get("preview_code"), "PREVIEW_NOT_FOUND", "Unknown preview code", 404)
    return schema(req)

@route("GET", "translations/{lang}.json")
def translations(req, lang):
    refuse_if(lang not in req.store.seed["translations"], "LANGUAGE_NOT_FOUND", f"No words for language {lang}", 404)
    return req.store.seed["translations"][lang]

@route("GET", "store/about")
def store_about(req):
    return req.store.seed["store_about"]

@route("GET", "payment/methods")
def payment_methods(req):
    return [{"slug": m["slug"], "name": m["name"], "icon": m.get("icon"), "is_online": m.get("online", False)}
            for m in req.store.pay_methods.values()]

@route("GET", "products/categories")
def categories(req):
    s = req.store
    # With "brands_in_category_bar" the store lists its brands as one more category, "brands", which
    # the app's home page opens as the brands screen.
    brands = [{"id": "brands", "num_id": 0, "name": {"en": "Brands", "ar": "العلامات التجارية"}, "image": None,
               "url": s.base + "brands", "items": [], "has_third_level": False, "products_count": len(s.brands)}]
    return Paged([s.category_out(c) for c in s.categories] + (brands if s.settings.get("brands_in_category_bar") else []))

@route("GET", "component/classifications")
def classifications(req):
    """The custom design of the categories screen, in the shape of the app's CustomCategoriesModel:
    top tabs of the top categories, each listing its sub-categories (a grid when they go deeper)."""
    cats = [req.store.category_out(c) for c in req.store.categories if c["id"] != "offers"]
    def custom(c):
        return {"id": int(c["id"]), "type": "grid" if c["items"] else "text_and_picture", "is_opened": False,
                "sub_categories": [custom(x) for x in c["items"]],
                "settings": {"title": c["name"], "image": c["image"], "icon": None, "collapsible": False,
                             "items": [{"title": x["name"], "image": x["image"], "link": {"label": x["name"]}} for x in c["items"]]}}
    # "categories_side_menu" adds the side menu: a tab's sub-categories go there, the chosen one's to the grid
    return {"design": {"show_top_menu": True, "show_side_menu": bool(req.store.settings.get("categories_side_menu")), "show_search_bar": True,
                       "side_menu_design": "name_image", "selected_banner_frame_edges": "rounded",
                       "selected_text_image_frame_edges": "rounded_square",
                       "grid": {"selected_grid_frame_edges": "rounded_corners", "row_product_count": 3},
                       "selected_category_color": 0xFF5B3A29, "unselected_category_color": 0xFF9E9E9E},
            "categories": [custom(c) for c in cats]}

@route("GET", "component/homepage")
def homepage(req):
    s, out = req.store, []
    for sec in s.seed["home_sections"]:
        settings = {"title": sec.get("title"), "type": sec.get("source", sec["type"]), "category_id": sec.get("category_id")}
        if sec["type"] == "photos_slider":
            settings.update(design=sec["design"], images_url=sec["images"])
        elif sec["type"] == "categories":
            settings["items"] = [s.category_out(c) for c in s.categories]
            settings["categories"] = settings["items"]  # as HomePageModel reads them
        elif sec["type"] == "products":
            settings["products"] = [p["id"] for p in product_source(s, sec["source"])[:8]]  # ids, as HomePageModel reads them
            settings["url"] = s.base + "products/" + sec["source"].replace("_", "-")
        elif sec["type"] == "brands":
            settings["brands"] = list(s.brands.values())
        else:
            settings["items"] = sec.get("items", [])
        if sec["type"] == "store_features":  # the features and their design, as HomePageModel reads them
            settings.update(store_features=sec.get("items", []), design=sec.get("design"))
        if sec["type"] == "testimonials":  # the testimonials and their design, as HomePageModel reads them
            settings.update(testimonials=sec.get("items", []), design=sec.get("design"))
        if sec["type"] == "products":  # the products themselves, in the order of their ids (products_list)
            settings["products_list"] = [s.product_card(p, req.user) for p in product_source(s, sec["source"])[:8]]
        if sec["type"] == "blog":  # the latest articles
            latest = sorted(s.seed["blog"]["articles"], key=lambda a: a["created_at"], reverse=True)
            settings["articles"] = [s.article_card(a) for a in latest[:sec.get("count", 4)]]
        if sec["type"] == "youtube":
            settings["video_id"] = sec["video_id"]
        if sec["type"] == "square_images":  # the images, each with the link it leads to
            settings.update(design=sec["design"], images_url=sec["images"])
        if sec["type"] == "countdown":  # the seconds left until the section's end, none once past
            left = dt.datetime.fromisoformat(sec["ends_at"]) - dt.datetime.now(dt.timezone.utc)
            settings["remaining_seconds"] = max(0, int(left.total_seconds()))
        out.append({"id": sec["id"], "type": sec["type"], "settings": settings})
    return out

@route("GET", "advertisements")
def advertisements(req):
    page = req.query.get("page")
    return [a for a in req.store.seed["advertisements"] if not page or page in a.get("pages", [])]

@route("GET", "bank-offers")
def bank_offers(req):
    return Paged(req.store.seed.get("bank_offers", []))

@route("GET", "store/pages/{page_id}")
def store_page(req, page_id):
    page = next((p for p in req.store.seed["pages"] if p["id"] == page_id), None)
    refuse_if(not page, "PAGE_NOT_FOUND", "Page not found", 404)
    return dict(page, url=req.store.base + f"store/pages/{page_id}", comments_count=len(req.store.comments_of("page_id", page_id)))

@route("GET", "store/pages/{page_id}/comments")
def page_comments(req, page_id):
    store_page(req, page_id)
    return Paged(req.store.comment_out(c) for c in req.store.comments_of("page_id", page_id))

@route("POST", "store/pages/{page_id}/comments", auth=True)
def add_page_comment(req, page_id):
    store_page(req, page_id)
    return add_comment(req, "page_id", page_id)

def add_comment(req, key, target):
    s = req.store
    refuse_if(not s.app_setting["is_feedback_enabled"], "FEEDBACK_DISABLED", "Comments are turned off", 403)
    content, rating = str(req.arg("comment", "content", "text", default="")).strip(), as_int(req.arg("rating", default=0), "rating")
    refuse_if(len(content) < 3, "INVALID_COMMENT", "Write at least 3 characters", comment="Write at least 3 characters")
    refuse_if(not 0 <= rating <= 5, "INVALID_RATING", "Rating is 1 to 5", rating="Rating is 1 to 5")
    c = {"id": s.next_id("comment"), key: target, "user_id": req.user["id"], "content": content, "rating": rating,
         "created_at": stamp(), "reply": None}
    s.comments.append(c)
    return s.comment_out(c)

@route("POST", "feedback/{comment_id}/report", auth=True)
def report_comment(req, comment_id):
    c = next((c for c in req.store.comments if c["id"] == as_int(comment_id, "comment_id")), None)
    refuse_if(not c, "COMMENT_NOT_FOUND", "Comment not found", 404)
    c["reported"] = sorted(set(c.get("reported") or []) | {req.user["id"]})
    return {"id": c["id"], "is_reported": True, "message": "Thanks, the comment was reported"}

@route("GET", "articles")
def articles(req):
    return Paged(req.store.article_card(a) for a in sorted(req.store.seed["blog"]["articles"], key=lambda a: a["created_at"], reverse=True))

@route("GET", "articles/{key}")
def article_or_list(req, key):
    """articles/{id} reads one article; with page/per_page it lists a tag's (or category's) articles.
    "tag-N" or "category-N" names the list unambiguously; a bare N is a tag first, else a category."""
    s, blog = req.store, req.store.seed["blog"]
    if "page" in req.query or "per_page" in req.query or not key.isdigit():
        kind, _, ident = key.rpartition("-")
        if kind in ("", "tag") and any(str(t["id"]) == ident for t in blog["tags"]):
            return Paged(s.article_card(a) for a in blog["articles"] if ident.isdigit() and int(ident) in a["tags"])
        if kind in ("", "category") and any(str(c["id"]) == ident for c in blog["categories"]):
            return Paged(s.article_card(a) for a in blog["articles"] if str(a["category_id"]) == ident)
        raise ApiError(404, "NOT_FOUND", "No tag or category " + key)
    a = next((a for a in blog["articles"] if a["id"] == int(key)), None)
    refuse_if(not a, "ARTICLE_NOT_FOUND", "Article not found", 404)
    related = [s.article_card(r) for r in blog["articles"]
               if r["id"] != a["id"] and (set(r["tags"]) & set(a["tags"]) or r["category_id"] == a["category_id"])]
    return dict(s.article_card(a), description=a["description"], related=related,
                tags=[t for t in blog["tags"] if t["id"] in a["tags"]],
                category=next(c for c in blog["categories"] if c["id"] == a["category_id"]))

@route("GET", "blog")
def blog(req):
    s, b = req.store, req.store.seed["blog"]
    # A category's url is the key its articles are listed under (articles/{key}).
    return {"categories": [dict(c, url=f"category-{c['id']}") for c in b["categories"]], "tags": b["tags"],
            "latest": [s.article_card(a) for a in sorted(b["articles"], key=lambda a: a["created_at"], reverse=True)]}

@route("GET", "scopes")
def scopes(req):
    return dict(req.store.seed["scopes"], can_be_saved=True,
                selected=req.store.scope_choice.get(req.user["id"] if req.user else None))

@route("POST", "scopes")
def save_scope(req):
    sid = as_int(req.arg("scope_id", "id"), "scope_id")
    scope = next((x for x in req.store.seed["scopes"]["scopes"] if x["id"] == sid), None)
    refuse_if(not scope, "INVALID_SCOPE", "Unknown scope", scope_id="Unknown scope")
    req.store.scope_choice[req.user["id"] if req.user else None] = sid
    return scope

@route("GET", "scopes/availability")
def scope_availability(req):
    ok = req.store.product(req.query.get("product_id"))["stock"] > 0
    state = {"key": "available", "color": "#5cb85c", "label": {"en": "Available", "ar": "متوفر"}} if ok else \
        {"key": "unavailable", "color": "#d9534f", "label": {"en": "Unavailable", "ar": "غير متوفر"}}
    return [dict(x, availability=state) for x in req.store.seed["scopes"]["scopes"]]

@route("POST", "decode-id")
def decode_id(req):
    """Resolves a link slug: a product's SKU, or the English name (slugified) of a product, category,
    brand, page, blog article or products' tag."""
    s, slug = req.store, str(req.arg("slug", "id", "code", default="")).strip().lower()

    def slugify(text):
        return re.sub(r"[^a-z0-9]+", "-", en(text).lower()).strip("-")
    places = [("product_details", p["id"], (p["sku"].lower(), slugify(p["name"])), f"products/{p['id']}/details") for p in s.products.values()]
    places += [("brand", b["id"], (slugify(b["name"]),), f"brands/{b['id']}") for b in s.brands.values()]
    places += [("page", g["id"], (slugify(g["title"]),), f"store/pages/{g['id']}") for g in s.seed["pages"]]
    places += [("blogs", a["id"], (slugify(a["name"]),), f"articles/{a['id']}") for a in s.seed["blog"]["articles"]]
    stack = list(s.categories)
    while stack:
        c = stack.pop()
        stack += c.get("items", [])
        places.append(("offers" if c["id"] == "offers" else "category", c["id"], (slugify(c["name"]),), f"products/category/{c['id']}"))
    # Products' tags last, so a category of the same name keeps its links (products/category/{id} lists a tag's too)
    places += [("tags", t["id"], (slugify(t["name"]),), f"products/category/{t['id']}") for t in s.tags.values()]
    for kind, ident, names, path in places:
        if slug and slug in names:
            return {"type": kind, "id": int(ident) if str(ident).isdigit() else None, "slug": slug, "url": s.base + path}
    raise ApiError(404, "NOT_FOUND", "Nothing is linked by " + slug)

@route("POST", "onesignal", auth=True)
def onesignal(req):
    token = req.arg("player_id", "token", "device_token", "onesignal_id")
    refuse_if(not token, "INVALID_TOKEN", "No device token", player_id="required")
    req.store.push_tokens[req.user["id"]] = token
    return {"player_id": token, "registered": True}

# ---------------------------------------------------------------- routes: sign-in and profile

def identity(req, kind):
    """("phone", "966500000001") or ("email", "x@y.z") from the body; kind is the {type} path value."""
    email_value, phone = str(req.arg("email", default="")).strip().lower(), digits(req.arg("phone", "mobile"))
    if kind == "email" or (kind not in ("mobile", "phone") and email_value and not phone):
        refuse_if(not EMAIL_RX.match(email_value), "INVALID_EMAIL", "Enter a valid email", email="Enter a valid email")
        return ("email", email_value)
    code = digits(req.arg("country_code", "country_key", "mobile_code", default="966")) or "966"
    phone = phone.lstrip("0")
    if phone.startswith(code) and len(phone) > 10:
        phone = phone[len(code):]
    refuse_if(not 7 <= len(phone) <= 12, "INVALID_MOBILE", "Enter a valid mobile number", phone="Enter a valid mobile number")
    return ("phone", code + phone)

def user_by(store, ident):
    kind, value = ident
    return next((u for u in store.users.values()
                 if (kind == "email" and (u.get("email") or "").lower() == value)
                 or (kind == "phone" and (u.get("mobile_code") or "") + (u.get("mobile") or "") == value)), None)

def send_code(store, ident):
    code = store.codes[ident] = str(store.settings["verification_code"])
    print(f"verification code for {ident[0]} {ident[1]}: {code}", flush=True)
    return {"auth_type": ident[0], ident[0]: ident[1], "resend_after": 60, "code_length": len(code)}

def split_phone(req, ident):
    cc = digits(req.arg("country_code", "country_key", "mobile_code", default="966")) or "966"
    return ident[1][:len(cc)], ident[1][len(cc):]

@route("POST", "auth/{type}/send_verification")
def send_verification(req, type):
    return send_code(req.store, identity(req, type))

@route("POST", "auth/resend_verification")
def resend_verification(req):
    ident = identity(req, req.arg("auth_type", "type", default=""))
    refuse_if(ident not in req.store.codes, "NO_CODE_SENT", "Ask for a code first", 400)
    return dict(send_code(req.store, ident), channel=req.arg("resend_type", "channel", default="sms" if ident[0] == "phone" else "email"))

@route("POST", "auth/{type}/verify")
def verify(req, type):
    """Known customer -> signed in (token); unknown -> case new_customer (go on to auth/register).
    With a token, confirms a new email or mobile asked for by profile/contacts/update."""
    s, ident = req.store, identity(req, type)
    code = str(req.arg("code", "otp", default="")).strip()
    refuse_if(ident not in s.codes, "NO_CODE_SENT", "Ask for a code first", 400)
    refuse_if(code != s.codes[ident], "INVALID_CODE", "The code is not correct", code="The code is not correct")
    del s.codes[ident]
    if req.user and s.contact_updates.get(ident) == req.user["id"]:
        del s.contact_updates[ident]
        if ident[0] == "email":
            req.user["email"] = ident[1]
        else:
            req.user["mobile_code"], req.user["mobile"] = split_phone(req, ident)
        return s.login_out(req.user, req.token)
    user = user_by(s, ident)
    if user:
        return s.login_out(user, s.issue_token(user))
    s.verified[ident] = code
    cc, mobile = split_phone(req, ident) if ident[0] == "phone" else ("", "")
    return {"case": "new_customer", "is_new_customer": True, "code": code,
            "auth_model": {"auth_type": "email" if ident[0] == "email" else "mobile", "code": code, "country_code": cc,
                           "mobile": mobile, "email": ident[1] if ident[0] == "email" else ""}}

@route("POST", "auth/register")
def register(req):
    s = req.store
    kind = "email" if req.arg("verified_by") == "email" else "phone"
    ident = identity(req, kind)
    refuse_if(s.verified.get(ident) != str(req.arg("code", default="")), "NOT_VERIFIED", "Verify your " + kind + " first", 403)
    first, last = str(req.arg("first_name", default="")).strip(), str(req.arg("last_name", default="")).strip()
    email_value = str(req.arg("email", default="")).strip().lower()
    errors = {k: ["required"] for k, v in (("first_name", first), ("last_name", last)) if not v}
    if kind == "phone" and email_value and not EMAIL_RX.match(email_value):
        errors["email"] = ["Enter a valid email"]
    if kind == "phone" and s.app_setting["auth"].get("email_required") and not email_value:
        errors["email"] = ["required"]
    if kind == "email" and not digits(req.arg("phone", "mobile")):
        errors["phone"] = ["required"]
    if errors:
        raise ApiError(422, "INVALID_FIELDS", "Some fields are missing or invalid", errors)
    other = identity(req, "phone") if kind == "email" else ("email", email_value) if email_value else None
    if other and user_by(s, other):
        fail("ALREADY_USED", f"This {other[0]} belongs to another customer", **{other[0]: "already used"})
    refuse_if(user_by(s, ident), "ALREADY_REGISTERED", "Already registered; sign in instead", 409)
    code, mobile = split_phone(req, ident if kind == "phone" else other)
    user = {"id": max(s.users, default=0) + 1, "first_name": first, "last_name": last, "email": ident[1] if kind == "email" else email_value,
            "mobile_code": code, "mobile": mobile, "gender": None, "birthday": None, "avatar": None, "loyalty_program_points": 0,
            "created_at": stamp(), "favorites": [], "addresses": [], "notifications": []}
    s.users[user["id"]] = user
    del s.verified[ident]
    return s.login_out(user, s.issue_token(user))

@route("GET", "auth/social-login/{provider}")
def social_login(req, provider):
    """Social sign-in is not rebuilt: the page always answers not signed in."""
    return page_html("Sign in", f"<p>Sign-in with {html.escape(provider)} is not available on this test server. "
                     "You are not signed in.</p><script>var r={success:false,user:null,message:'not signed in'};"
                     "if(window.Android&&Android.postMessage){Android.postMessage(JSON.stringify(r));}</script>")

@route("GET", "login")
@route("POST", "login")
def web_login(req):
    """The store's web sign-in page (?form=registration adds the names): mobile or email, then the code;
    a known customer is signed in, a new one registered."""
    s, t, body = req.store, html.escape, req.body
    registration = (req.query.get("form") or body.get("form")) == "registration"
    fields = ("form", "phone", "email", "first_name", "last_name")
    keep = "".join(f"<input type=hidden name={k} value='{t(str(body[k]))}'>" for k in fields if body.get(k))
    try:
        if not (body.get("phone") or body.get("email")):
            names = "<input name=first_name placeholder='First name'><input name=last_name placeholder='Last name'><br>" if registration else ""
            return page_html("Register" if registration else "Sign in", "<form method=post>"
                             f"<input type=hidden name=form value={'registration' if registration else 'login'}>{names}"
                             "<input name=phone placeholder=Mobile> or <input name=email placeholder=Email><br><button>Send code</button></form>")
        ident = identity(req, "phone" if body.get("phone") else "email")
        if not body.get("code"):
            send_code(s, ident)
            return page_html("Enter the code", f"<form method=post>{keep}<input name=code placeholder=Code><button>Confirm</button></form>")
        refuse_if(str(body["code"]).strip() != s.codes.get(ident), "INVALID_CODE", "The code is not correct")
        user = user_by(s, ident)
        if not user:
            s.verified[ident] = s.codes[ident]
            body["verified_by"] = ident[0]
            user = s.users[register(req)["id"]]
        s.codes.pop(ident, None)
        return page_html("Signed in", f"<p>Welcome, {t(user['first_name'] or '')}.</p>")
    except ApiError as e:
        return page_html("Sign in", f"<p>{t(e.message)}</p><form method=post>{keep}<button>Try again</button></form>")

@route("POST", "_test/auth")
def test_auth(req):
    """Test-only: the store's sign-in settings, as its dashboard would change them: any of "forced",
    "mobile_allowed", "email_allowed", "email_required" (true/false). Answers with the settings."""
    auth = req.store.app_setting["auth"]
    for key in ("forced", "mobile_allowed", "email_allowed", "email_required"):
        if req.arg(key) is not None:
            auth[key] = str(req.arg(key)).lower() in ("true", "1")
    return auth

@route("POST", "_test/app_setting")
def test_app_setting(req):
    """Test-only: whether the store lets customers reorder ("can_re_order": true/false), as its
    dashboard would change it; the schema and the orders follow it. Answers with the setting."""
    setting = req.store.app_setting
    if req.arg("can_re_order") is not None:
        setting["can_re_order"] = str(req.arg("can_re_order")).lower() in ("true", "1")
    # "is_bank_offers_enabled": whether the app loads and shows the store's bank offers.
    if req.arg("is_bank_offers_enabled") is not None:
        setting["is_bank_offers_enabled"] = str(req.arg("is_bank_offers_enabled")).lower() in ("true", "1")
    return {"can_re_order": setting["can_re_order"], "is_bank_offers_enabled": setting.get("is_bank_offers_enabled")}

@route("POST", "_test/store")
def test_store(req):
    """Test-only: the store's state, as its dashboard would change it: "store_status" (e.g. "maintenance")
    and "availability" (true/false), read by the app from the schema. Answers with the app settings."""
    s = req.store.app_setting
    if req.arg("store_status") is not None:
        s["store_status"] = str(req.arg("store_status"))
    if req.arg("availability") is not None:
        s["availability"] = str(req.arg("availability")).lower() in ("true", "1")
    return s

@route("GET", "auth/user", auth=True)
def get_user(req):
    return req.store.user_out(req.user)

@route("POST", "auth/refresh", auth=True)
def refresh(req):
    del req.store.tokens[req.token]
    return req.store.login_out(req.user, req.store.issue_token(req.user))

@route("POST", "profile/update", auth=True)
def update_profile(req):
    s, u, errors = req.store, req.user, {}
    errors.update({k: ["required"] for k in ("first_name", "last_name") if k in req.body and not str(req.body[k]).strip()})
    birthday, gender = req.arg("birthday"), req.arg("gender")
    if birthday:
        try:
            if dt.date.fromisoformat(str(birthday)[:10]) > dt.date.today():
                errors["birthday"] = ["can't be in the future"]
        except ValueError:
            errors["birthday"] = ["Use YYYY-MM-DD"]
    if gender and gender not in ("male", "female"):
        errors["gender"] = ["male or female"]
    if errors:
        raise ApiError(422, "INVALID_FIELDS", "Some fields are missing or invalid", errors)
    u.update({k: str(req.body[k]).strip() for k in ("first_name", "last_name") if k in req.body})
    u.update({k: v for k, v in (("birthday", birthday and str(birthday)[:10]), ("gender", gender)) if v})
    for name, ctype, data in [f[0] for f in req.files.values()][:1]:
        u["avatar"] = save_upload(s, name, ctype, data)
    return s.user_out(u)

@route("POST", "profile/contacts/update", auth=True)
def update_contacts(req):
    """Asks for a new email or mobile: a code goes to it; auth/{type}/verify with the token confirms."""
    s, ident = req.store, identity(req, "email" if req.arg("email") else "phone")
    owner = user_by(s, ident)
    refuse_if(owner and owner["id"] != req.user["id"], "ALREADY_USED", f"This {ident[0]} belongs to another customer",
              **{ident[0]: "already used"})
    s.contact_updates[ident] = req.user["id"]
    return send_code(s, ident)

@route("POST", "customers/delete_account", auth=True)
def delete_account(req):
    s, uid = req.store, req.user["id"]
    del s.users[uid]
    for t in [t for t, u in s.tokens.items() if u == uid]:
        del s.tokens[t]
    return {"deleted": True}

# ---------------------------------------------------------------- routes: products

def product_source(s, source):
    ps = list(s.products.values())
    if source == "latest":
        return sorted(ps, key=lambda p: p["created_at"], reverse=True)
    if source == "offers":
        return [p for p in ps if s.unit_price(p) < p["price"]]
    return sorted(ps, key=lambda p: p.get("sold", 0), reverse=True) if source == "most_sales" else ps

def product_list(req, ps):
    s, sort_by = req.store, (req.query.get("sort_by") or "").replace("-", "_")
    keys = {"price_asc": (s.unit_price, False), "price_desc": (s.unit_price, True),
            "latest": (lambda p: p["created_at"], True), "most_sales": (lambda p: p.get("sold", 0), True),
            "name": (lambda p: en(p["name"]).lower(), False)}
    refuse_if(sort_by and sort_by not in keys, "INVALID_SORT", "Unknown sort", sort_by="One of " + ", ".join(keys))
    if sort_by:
        ps = sorted(ps, key=keys[sort_by][0], reverse=keys[sort_by][1])
    return Paged((s.product_card(p, req.user) for p in ps), {"sort_options": SORT_OPTIONS})

@route("GET", "products/category/{category_id}")
def products_by_category(req, category_id):
    s = req.store
    if category_id == "offers":
        return product_list(req, product_source(s, "offers"))
    ids = s.category_ids(category_id)
    # The app asks this route for a tag's products too (a tag's id in place of a category's)
    if not ids and category_id.isdigit() and int(category_id) in s.tags:
        return product_list(req, [p for p in s.products.values() if int(category_id) in p.get("tags", [])])
    refuse_if(not ids, "CATEGORY_NOT_FOUND", "Category not found", 404)
    return product_list(req, [p for p in s.products.values() if p["category_id"] in ids])

@route("GET", "products/latest")
@route("GET", "products/offers")
@route("GET", "products/most-sales")
def listed_products(req):
    return product_list(req, product_source(req.store, req.path.split("/")[1].replace("-", "_")))

@route("GET", "products/search")
def search(req):
    words = str(req.query.get("query", req.query.get("keyword", ""))).lower().split()
    return product_list(req, [p for p in req.store.products.values() if words and all(
        w in " ".join([text_of(p["name"]), text_of(p.get("description")), p["sku"]]
                      + [text_of(req.store.tags[t]["name"]) for t in p.get("tags", [])]).lower() for w in words)])

@route("GET", "products/{product_id}/details")
def details(req, product_id):
    return req.store.product_details(req.store.product(product_id), req.user)

@route("GET", "products/{product_id}/specialoffer")
def special_offer(req, product_id):
    """The product's offers; each offer_model lists the cards of the products it covers (product_ids) and its tags (tag_ids)."""
    s = req.store
    return [dict({k: v for k, v in o.items() if k not in ("product_ids", "tag_ids")},
                 offer_model={"products": [s.product_card(s.product(i), req.user) for i in o.get("product_ids", [])],
                              "tags": [s.tags[t] for t in o.get("tag_ids", [])], "discounts_table": o.get("discounts_table", [])})
            for o in s.product(product_id).get("special_offers", [])]

@route("GET", "products/{product_id}/size-guides")
def size_guides(req, product_id):
    return req.store.product(product_id).get("size_guides", [])

@route("POST", "products/{product_id}/availability-notify")
def availability_notify(req, product_id):
    s, p = req.store, req.store.product(product_id)
    email_value, phone = str(req.arg("email", default="")).strip(), digits(req.arg("phone", "mobile"))
    if req.user and not email_value and not phone:
        email_value = req.user.get("email") or ""
    refuse_if(email_value and not EMAIL_RX.match(email_value), "INVALID_EMAIL", "Enter a valid email", email="Enter a valid email")
    refuse_if(not email_value and len(phone) < 7, "CONTACT_REQUIRED", "Give an email or a mobile number",
              email="required", phone="required")
    refuse_if(p["stock"] > 0, "PRODUCT_AVAILABLE", "This product is available now")
    s.subscriptions.append({"product_id": p["id"], "email": email_value, "phone": phone})
    return {"message": "We'll let you know when it is back", "product_id": p["id"]}

@route("GET", "products/maybe-you-like/{product_id}")
def maybe_you_like(req, product_id):
    """Same sub-category first, then the rest of the top category."""
    s, p = req.store, req.store.product(product_id)
    top = next((c["id"] for c in s.categories if p["category_id"] in s.category_ids(c["id"])), None)
    near = [q for q in s.products.values() if q["id"] != p["id"] and q["category_id"] in s.category_ids(top)]
    return [s.product_card(q, req.user) for q in sorted(near, key=lambda q: q["category_id"] != p["category_id"])]

@route("GET", "products/favorites", auth=True)
def favorites(req):
    s = req.store
    # Each entry is a favourite: its status and the product (the app's Product.Favorite).
    return Paged({"status": True, "product": s.product_card(s.products[i], req.user)} for i in req.user["favorites"] if i in s.products)

@route("POST", "products/favorites/{product_id}", auth=True)
@route("DELETE", "products/favorites/{product_id}", auth=True)
def toggle_favorite(req, product_id):
    pid, favs = req.store.product(product_id)["id"], req.user["favorites"]
    if req.method == "POST" and pid not in favs:
        favs.append(pid)
    if req.method == "DELETE" and pid in favs:
        favs.remove(pid)
    # The app reads this answer as a BaseModel, whose "status" is the HTTP status number.
    return {"product_id": pid, "is_favorite": pid in favs}

@route("GET", "products/{product_id}/comments")
def product_comments(req, product_id):
    s = req.store
    return Paged(s.comment_out(c) for c in s.comments_of("product_id", s.product(product_id)["id"]))

@route("POST", "products/{product_id}/comments", auth=True)
def add_product_comment(req, product_id):
    return add_comment(req, "product_id", req.store.product(product_id)["id"])

@route("GET", "products/{product_id}/buy-as-gift")
def gift_data(req, product_id):
    s, p = req.store, req.store.product(product_id)
    refuse_if(not p.get("buy_as_gift"), "GIFT_NOT_AVAILABLE", "This product can't be sent as a gift")
    return {"product_id": p["id"], "gift_texts_list": [{"text": x} for x in s.seed["gifts"]["texts"]],
            "gift_images_list": [{"url": u} for u in s.seed["gifts"]["images"]]}

def save_upload(s, name, ctype, data):
    refuse_if(not data, "EMPTY_FILE", "The file is empty", file="The file is empty")
    key = secrets.token_hex(6) + "-" + re.sub(r"[^\w.-]", "_", name or "file")
    s.uploads[key] = (ctype or "application/octet-stream", data)
    return s.base + "uploads/" + key

def uploaded_urls(req):
    urls = [save_upload(req.store, n, c, d) for files in req.files.values() for n, c, d in files]
    refuse_if(not urls, "FILE_REQUIRED", "Attach a file", file="required")
    return urls

@route("POST", "products/buy-as-gift/image")
def gift_image(req):
    return {"url": uploaded_urls(req)[0]}

@route("POST", "products/{product_id}/buy-as-gift", auth=True)
def buy_as_gift(req, product_id):
    """Puts the product in a new gift cart and answers its checkout address."""
    s, p = req.store, req.store.product(product_id)
    refuse_if(not p.get("buy_as_gift"), "GIFT_NOT_AVAILABLE", "This product can't be sent as a gift")
    gift = {k: str(req.arg(k, default="")).strip() for k in ("sender_name", "receiver_name", "gift_text", "city", "notes")}
    # The app's gift sheet sends image, mobile, city and notes (its stepper form delivery_date and country_code).
    gift["gift_image"] = str(req.arg("gift_image", "image", default="") or "").strip()
    gift["scheduled_at"] = str(req.arg("scheduled_at", "delivery_date", default="") or "").strip()
    gift["receiver_phone"] = digits(req.arg("receiver_phone", "receiver_mobile", "phone", "mobile"))
    errors = {k: ["required"] for k in ("sender_name", "gift_text") if not gift[k]}
    if len(gift["receiver_phone"]) < 7:
        errors["mobile"] = ["Enter a valid mobile number"]
    try:
        gift["scheduled_at"] and dt.datetime.strptime(gift["scheduled_at"], "%Y-%m-%d %I:%M %p")
    except ValueError:
        errors["scheduled_at"] = ["Use YYYY-MM-dd hh:mm a"]
    if errors:
        raise ApiError(422, "INVALID_FIELDS", "Some fields are missing or invalid", errors)
    cart = s.new_cart(req.user)
    cart["gift"], cart["items"] = gift, [{"id": s.next_id("item"), "product_id": p["id"], "notes": "",
                                          "quantity": max(as_int(req.arg("quantity", default=1), "quantity"), 1),
                                          "options": s.selection(p, req.arg("options", default=[]))}]
    # The app reads the checkout address from the answer's top-level "redirect".
    return Raw(json.dumps({"status": 200, "success": True, "redirect": s.checkout_url(cart),
                           "data": {"cart_id": cart["id"], "url": s.checkout_url(cart)}}), "application/json")

@route("GET", "cart/booking/product/{product_id}", auth=True)
def booking(req, product_id):
    """A booking product goes alone into a new cart; answers its checkout address."""
    s, p = req.store, req.store.product(product_id)
    refuse_if(p.get("type") != "booking", "NOT_BOOKABLE", "This product is not a booking")
    refuse_if(p["stock"] <= 0, "OUT_OF_STOCK", "No places left")
    cart = s.new_cart(req.user)
    cart["items"].append({"id": s.next_id("item"), "product_id": p["id"], "quantity": 1, "options": [], "notes": ""})
    return {"cart_id": cart["id"], "url": s.checkout_url(cart), "redirect": {"url": s.checkout_url(cart)}}

@route("POST", "checkout/quick-checkout")
def quick_checkout(req):
    """The quick-order contact form: the request is kept for the store to call back."""
    s = req.store
    email_value, phone = str(req.arg("email", default="")).strip(), digits(req.arg("phone", "mobile"))
    notes = str(req.arg("notes", default="")).strip()
    errors = {k: [v] for k, v in (("email", email_value and not EMAIL_RX.match(email_value) and "Enter a valid email"),
                                  ("phone", len(phone) < 7 and "Enter a valid mobile number"), ("notes", not notes and "required")) if v}
    if errors:
        raise ApiError(422, "INVALID_FIELDS", "Some fields are missing or invalid", errors)
    s.quick_orders.append({"id": len(s.quick_orders) + 1, "email": email_value, "phone": phone, "notes": notes,
                           "product_id": req.arg("product_id"), "created_at": stamp()})
    return {"id": len(s.quick_orders), "message": "Your request was sent; the store will contact you"}

@route("GET", "brands")
def brands(req):
    word = str(req.query.get("keyword", "")).lower()
    return Paged(b for b in req.store.brands.values() if word in text_of(b["name"]).lower())

@route("GET", "brands/{brand_id}")
def brand_products(req, brand_id):
    s, bid = req.store, as_int(brand_id, "brand_id")
    refuse_if(bid not in s.brands, "BRAND_NOT_FOUND", "Brand not found", 404)
    return product_list(req, [p for p in s.products.values() if p.get("brand_id") == bid])

# ---------------------------------------------------------------- routes: cart and checkout

@route("GET", "cart/generate")
def generate_cart(req):
    """A signed-in customer gets their open cart back; otherwise a new cart (a guest's if no token)."""
    s = req.store
    mine = [c for c in s.carts.values() if req.user and c["user_id"] == req.user["id"] and c["status"] == "active" and not c["gift"]]
    return s.generate_out(mine[-1] if mine else s.new_cart(req.user))

@route("GET", "cart/{cart}")
def get_cart(req, cart):
    return req.store.cart_out(req.store.cart(cart, req.user), req.user)

@route("GET", "cart/{cart}/status")
def cart_status(req, cart):
    """Whether the cart can go to checkout: reasons lists what stops it; next_step.url is the checkout page."""
    s = req.store
    c = s.cart(cart, req.user)
    if req.query.get("validate_cart", "true") == "false":
        reasons = [] if c["status"] == "active" else [{"code": "CART_INACTIVE", "message": "This cart was already checked out"}]
    else:
        reasons = s.checkout_reasons(c, req.user)
    # The envelope's message (what the app reads as the answer's message) says why, when refused.
    return {"active": c["status"] == "active", "can_checkout": not reasons, "reasons": reasons, "order_id": c.get("order_id"),
            "message": "\n".join(r["message"] for r in reasons) or None,
            "next_step": {"to_page": "cart", "url": None} if reasons else {"to_page": "checkout", "url": s.checkout_url(c)}}

@route("GET", "cart/{cart_id}/assign", auth=True)
def assign_cart(req, cart_id):
    c = req.store.cart(cart_id, req.user, write=True)
    c["user_id"] = c["user_id"] or req.user["id"]
    return req.store.generate_out(c)

@route("POST", "cart/{cart}/item/{product_id}/add")
@route("POST", "cart/{cart}/item/{product_id}/quick-add")
def add_item(req, cart, product_id):
    """Adds a product (quick-add: without options, refused when it has required ones); same product
    with the same options adds up on one line."""
    s, quick = req.store, req.path.endswith("quick-add")
    c, p = s.cart(cart, req.user, write=True), s.product(product_id)
    qty = as_int(req.arg("quantity", default=1), "quantity")
    refuse_if(qty < 1, "INVALID_QUANTITY", "Quantity must be at least 1", quantity="at least 1")
    refuse_if(quick and any(o.get("required") for o in p.get("options", [])), "OPTIONS_REQUIRED", "Choose this product's options first")
    options = [] if quick else s.selection(p, req.arg("options", default=[]))
    same = next((it for it in c["items"] if it["product_id"] == p["id"] and it["options"] == options and not it.get("free")), None)
    in_cart, limit = sum(it["quantity"] for it in c["items"] if it["product_id"] == p["id"]), p.get("max_items_per_user", 0)
    refuse_if(limit and in_cart + qty > limit, "MAX_QUANTITY", f"At most {limit} per customer", quantity=f"At most {limit}")
    need_stock(p, options, in_cart + qty, qty + (same["quantity"] if same else 0))
    notes = str(req.arg("notes", default=""))
    if same:
        same["quantity"], same["notes"] = same["quantity"] + qty, notes or same["notes"]
    else:
        c["items"].append({"id": s.next_id("item"), "product_id": p["id"], "quantity": qty, "options": options, "notes": notes})
    return s.cart_out(c, req.user)

def need_stock(p, options, product_qty, line_qty):
    """Refuses when the product, or an option value with its own stock, has fewer than asked for."""
    refuse_if(p["stock"] < product_qty, "OUT_OF_STOCK", f"Only {p['stock']} left", quantity=f"Only {p['stock']} left")
    for sel in options:
        for v in option_values(p, sel)[1]:
            if v.get("stock") is not None and v["stock"] < line_qty:
                fail("OUT_OF_STOCK", f"Only {v['stock']} left of {en(v['name'])}", options=f"Only {v['stock']} left")

def cart_item(c, item_id):
    it = next((it for it in c["items"] if it["id"] == as_int(item_id, "item_id")), None)
    refuse_if(not it, "ITEM_NOT_FOUND", "This item is not in the cart", 404)
    return it

@route("PUT", "cart/{cart}/item/{item_id}")
def update_item(req, cart, item_id):
    s = req.store
    c = s.cart(cart, req.user, write=True)
    it = cart_item(c, item_id)
    p = s.products[it["product_id"]]
    refuse_if(it.get("free"), "PRIZE_ITEM", "A reward item can't be changed; cancel the reward instead")
    if "quantity" in req.body:
        qty = as_int(req.body["quantity"], "quantity")
        refuse_if(qty < 1, "INVALID_QUANTITY", "Quantity must be at least 1", quantity="at least 1")
        need_stock(p, it["options"], qty + sum(x["quantity"] for x in c["items"] if x["product_id"] == p["id"] and x is not it), qty)
        it["quantity"] = qty
    if "options" in req.body and (req.body["options"] or p.get("options")):
        it["options"] = s.selection(p, req.body["options"])
    if "notes" in req.body:
        it["notes"] = str(req.body["notes"])
    return s.cart_out(c, req.user)

@route("DELETE", "cart/{cart}/item/{item_id}")
def remove_item(req, cart, item_id):
    s = req.store
    c = s.cart(cart, req.user, write=True)
    it = cart_item(c, item_id)
    if it.get("free"):
        return cancel_prize(req, cart)
    c["items"].remove(it)
    return s.cart_out(c, req.user)

@route("POST", "cart/{cart}/option-image")
def option_image(req, cart):
    req.store.cart(cart, req.user, write=True)
    return {"url": uploaded_urls(req)[0]}

@route("POST", "cart/{cart}/image")
def cart_image(req, cart):
    """Images for a cart line (form field item_id); answers their addresses and the cart."""
    s = req.store
    c, urls = s.cart(cart, req.user, write=True), uploaded_urls(req)
    if req.arg("item_id", "cart_item_id"):
        cart_item(c, req.arg("item_id", "cart_item_id")).setdefault("files", []).extend(urls)
    return {"urls": urls, "cart": s.cart_out(c, req.user)}

@route("POST", "cart/{cart}/coupon")
def apply_coupon(req, cart):
    s = req.store
    c, code = s.cart(cart, req.user, write=True), str(req.arg("coupon", "code", default="")).strip().upper()
    coupon = s.coupons.get(code)
    refuse_if(not code, "COUPON_REQUIRED", "Enter a coupon code", coupon="required")
    refuse_if(not coupon, "COUPON_NOT_FOUND", "This coupon doesn't exist", coupon="This coupon doesn't exist")
    refuse_if(coupon.get("expiry_date") and parse_time(coupon["expiry_date"]) < now(), "COUPON_EXPIRED",
              "This coupon has expired", coupon="This coupon has expired")
    refuse_if(coupon.get("usage_limit") is not None and coupon.get("usage_times", 0) >= coupon["usage_limit"],
              "COUPON_USED_UP", "This coupon was used up", coupon="This coupon was used up")
    if s.totals(c)["sub"] < coupon.get("min_total", 0):
        fail("COUPON_MINIMUM", f"This coupon needs a cart of at least {coupon['min_total']} {s.currency}",
             coupon=f"Minimum {coupon['min_total']} {s.currency}")
    c["coupon"] = code
    return s.cart_out(c, req.user)

@route("PUT", "cart/{cart}/coupon")
def remove_coupon(req, cart):
    c = req.store.cart(cart, req.user, write=True)
    c["coupon"] = None
    return req.store.cart_out(c, req.user)

@route("POST", "cart/{cart}/price-quote", auth=True)
def price_quote(req, cart):
    """Sends the cart to the store as a price-quote request (an order marked is_price_quote)."""
    c = req.store.cart(cart, req.user, write=True)
    refuse_if(not c["items"], "EMPTY_CART", "The cart is empty")
    order = req.store.place_order(c, req.user, "bank", None, price_quote=True)
    return {"id": order["id"], "order_id": order["id"], "message": "Your price quote request was sent; the store will reply soon"}

@route("GET", "loyalty")
def loyalty(req):
    s, user, prog = req.store, req.user, copy.deepcopy(req.store.seed["loyalty"])
    points = user.get("loyalty_program_points", 0) if user else 0
    done = {"complete_your_data": bool(user and user.get("birthday") and user.get("gender") and user.get("email")),
            "product_rating": any(c.get("rating") and c.get("user_id") == (user or {}).get("id") for c in s.comments)}
    for pt in prog["points"]:
        pt.update(is_completed=done.get(pt["key"], False), share_store_url=s.base)
    for item in (i for sec in prog["prizes"] for i in sec["items"]):
        p = s.products.get(item.get("product_id"))
        item.update(points=item["cost_points"], key="free_product" if p else None,
                    can_exchange=points >= item["cost_points"], is_product_available=p is None or p["stock"] > 0,
                    image=s.image(p["id"]) if p else s.base + "images/prize.png", has_notified_subscribed=False,
                    features={"availability_notify": {"email": True, "sms": True} if p and p["stock"] <= 0 else None},
                    url=p and s.base + f"products/{p['id']}/details")
    prog["customer"] = user and {"id": user["id"], "loyalty_program_points": points}
    return prog

@route("POST", "cart/{cart}/exchange_loyalty_point", auth=True)
def exchange_points(req, cart):
    """Spends points on a reward for this cart: a discount, or a free product added to it."""
    s = req.store
    c, pid = s.cart(cart, req.user, write=True), as_int(req.arg("prize_id", "id"), "prize_id")
    prize = next((i for sec in s.seed["loyalty"]["prizes"] for i in sec["items"] if i["id"] == pid), None)
    refuse_if(not prize, "PRIZE_NOT_FOUND", "Unknown reward", prize_id="Unknown reward")
    refuse_if(c["prize"], "PRIZE_IN_USE", "This cart already uses a reward; cancel it first")
    refuse_if(req.user.get("loyalty_program_points", 0) < prize["cost_points"], "NOT_ENOUGH_POINTS", f"You need {prize['cost_points']} points")
    if prize["type"] == "product":
        refuse_if(s.products[prize["product_id"]]["stock"] <= 0, "OUT_OF_STOCK", "This reward is out of stock")
        c["items"].append({"id": s.next_id("item"), "product_id": prize["product_id"], "quantity": 1, "options": [], "notes": "", "free": True})
    req.user["loyalty_program_points"] -= prize["cost_points"]
    c["prize"] = {k: prize.get(k, 0) for k in ("id", "type", "name", "cost_points", "value")}
    return s.cart_out(c, req.user)

@route("PUT", "cart/{cart}/exchange_loyalty_point", auth=True)
def cancel_prize(req, cart):
    c = req.store.cart(cart, req.user, write=True)
    refuse_if(not c["prize"], "NO_PRIZE", "This cart uses no reward")
    req.user["loyalty_program_points"] = req.user.get("loyalty_program_points", 0) + c["prize"]["cost_points"]
    c["items"], c["prize"] = [it for it in c["items"] if not it.get("free")], None
    return req.store.cart_out(c, req.user)

@route("POST", "cart/{cart}/assign-shipping")
def assign_shipping(req, cart):
    """{type: pickup, branch_id} or {type: delivery, address_id} for the coming order."""
    s = req.store
    c = s.cart(cart, req.user, write=True)
    kind = req.arg("type", "shipping_type", default="delivery" if req.arg("address_id") else "pickup")
    refuse_if(kind not in ("pickup", "delivery"), "INVALID_TYPE", "type is pickup or delivery", type="pickup or delivery")
    refuse_if(kind == "delivery" and not req.user, "UNAUTHENTICATED", "Sign in first", 401)
    c["shipping"] = s.resolve_shipping(req.user or {"addresses": []}, {"type": kind, "branch_id": req.arg("branch_id", "id"),
                                                                       "address_id": req.arg("address_id", "id")})
    return s.cart_out(c, req.user)

def checkout_auth(req, cart_id):
    """The checkout page opens in a web view without the app's header: the cart's key stands in for the sign-in."""
    s = req.store
    c = s.carts.get(as_int(cart_id, "cart_id"))
    if not c or (req.query.get("key") or req.body.get("key")) != c["key"] and not (req.user and req.user["id"] == c["user_id"]):
        forbidden()
    return c, (req.user or s.users.get(c["user_id"]))

def page_html(title, body):
    return Raw("<!doctype html><meta charset=utf-8><meta name=viewport content='width=device-width'>"
               f"<title>{html.escape(title)}</title><body style='font-family:sans-serif;margin:16px'><h2>{html.escape(title)}</h2>{body}")

@route("GET", "checkout/{cart_id}")
def checkout_page(req, cart_id):
    """The checkout web page: the cart, a payment method, a delivery address or pickup branch, and "Place order"."""
    s = req.store
    c, user = checkout_auth(req, cart_id)
    if c["status"] != "active":
        return Raw("", status=303, headers={"Location": s.base + f"checkout/{c['id']}/thankyou"})
    cart, reasons, t = loc(s.cart_out(c, user), req.lang, req.default_lang), s.checkout_reasons(c, user), html.escape
    rows = "<ul>" + "".join(f"<li>{t(str(i['name']))} × {i['quantity']} = {i['total']['amount']}</li>" for i in cart["items"]) + "</ul>"
    if reasons:
        return page_html("Checkout", rows + "<p>Can't check out:</p><ul>" + "".join(f"<li>{t(r['message'])}</li>" for r in reasons) + "</ul>")
    name = lambda v: t(loc(v, req.lang, req.default_lang))  # noqa: E731
    methods = "".join(f"<label><input type=radio name=payment_method value={m['slug']}{' checked' if i == 0 else ''}>{name(m['name'])}</label><br>"
                      for i, m in enumerate(s.pay_methods.values()))
    places = "".join(f"<option value='delivery:{a['id']}'>{name(a['name'])}</option>" for a in user["addresses"])
    places += "".join(f"<option value='pickup:{b['id']}'>{name(b['name'])}</option>" for b in s.branches.values())
    return page_html("Checkout", f"{rows}<p>Total: {cart['cart_total']['amount']} {s.currency}</p><form method=post>"
                     f"<input type=hidden name=key value={c['key']}>{methods}<select name=place>{places}</select><br><br>"
                     "<button>Place order</button></form>")

@route("POST", "checkout/{cart_id}")
def checkout_submit(req, cart_id):
    """Places the order: the page's form (answers a redirect), or JSON {payment_method, shipping_type,
    address_id | branch_id} with the owner's token or the cart key (answers the order's details)."""
    s = req.store
    c, user = checkout_auth(req, cart_id)
    if c["status"] != "active":
        forbidden(order_id=c.get("order_id"))
    reasons = s.checkout_reasons(c, user)
    if reasons:
        raise ApiError(422, "CHECKOUT_BLOCKED", reasons[0]["message"], data={"reasons": reasons})
    kind, _, ident = str(req.arg("place", default="")).partition(":")
    if not kind and req.arg("shipping_type", "branch_id", "address_id"):
        kind, ident = req.arg("shipping_type", default="pickup" if req.arg("branch_id") else "delivery"), req.arg("branch_id", "address_id")
    shipping = kind and {"type": kind, "branch_id" if kind == "pickup" else "address_id": ident}
    order = s.place_order(c, user, req.arg("payment_method", default="cod"), shipping or None)
    if "json" in req.headers.get("Content-Type", "") + req.headers.get("Accept", ""):
        return s.order_details(order)
    nxt = f"payment/{order['id']}?key={order['pay_key']}" if order["status"] == "payment_pending" else f"checkout/{c['id']}/thankyou"
    return Raw("", status=303, headers={"Location": s.base + nxt})

@route("GET", "checkout/{cart_id}/thankyou")
def thank_you(req, cart_id):
    c = req.store.carts.get(as_int(cart_id, "cart_id"))
    refuse_if(not c or not c.get("order_id"), "ORDER_NOT_FOUND", "No order for this cart", 404)
    event = json.dumps(json.dumps({"event": "mobile::order.placed", "details": {"order_id": c["order_id"]}})).replace("</", "<\\/")
    return page_html("Thank you", f"<p>Order {c['order_id']} was placed.</p>"
                     f"<script>if(window.Android&&Android.postMessage){{Android.postMessage({event});}}</script>")

@route("GET", "track/{number}")
def track_page(req, number):
    """The courier's tracking page of a shipment number: where the order is."""
    s = req.store
    o = next((o for o in s.orders.values() if s.tracking(o)[0] == number), None)
    refuse_if(not o, "SHIPMENT_NOT_FOUND", "Shipment not found", 404)
    return page_html("Tracking", f"<p>Shipment {number}: {ORDER_STATUSES[o['status']][0]}.</p>")

@route("GET", "payment/{order_id}")
def payment_page(req, order_id):
    """Online payment is not rebuilt: this page (or, asked for JSON, this route) answers unpaid until a test marks it paid."""
    s = req.store
    o = s.orders.get(as_int(order_id, "order_id"))
    owner = req.user and o and req.user["id"] == o["user_id"]
    refuse_if(not o or (req.query.get("key") != o["pay_key"] and not owner), "ORDER_NOT_FOUND", "Order not found", 404)
    state = {"order_id": o["id"], "paid": o["paid"], "status": "paid" if o["paid"] else "unpaid", "payment_deadline": s.payment_deadline(o)}
    if "json" in req.headers.get("Accept", ""):
        return state
    return page_html("Payment", f"<p>Order {o['id']}: {state['status']}.</p><p>Online payment is not available on this test server.</p>")

@route("GET", "invoice/{order_id}")
def invoice_page(req, order_id):
    """An order's invoice page (the order details' invoice_url): its items, amounts and total."""
    s = req.store
    o = s.orders.get(as_int(order_id, "order_id"))
    refuse_if(not o or req.query.get("key") != o["pay_key"], "ORDER_NOT_FOUND", "Order not found", 404)
    names = {i["id"]: s.products[i["product_id"]]["name"] for i in o["items"]}
    rows = "".join(f"<tr><td>{html.escape(str(names[i['id']].get('en') if isinstance(names[i['id']], dict) else names[i['id']]))}</td>"
                   f"<td>{i['quantity']}</td><td>{round(i['unit_price'] * i['quantity'], 2)}</td></tr>" for i in o["items"])
    return page_html(f"Invoice #{o['id']}", f"<table>{rows}</table><p>Total: {round(o['amounts']['total'], 2)}</p>")

@route("POST", "_test/orders/{order_id}/paid")
@route("POST", "_test/orders/{order_id}/status")
def test_order(req, order_id):
    """Test-only: .../paid stands in for the payment provider's confirmation; .../status {"status": slug}
    moves an order on as the store's staff would (e.g. to "delivered", so it can be rated)."""
    s, o = req.store, req.store.orders.get(as_int(order_id, "order_id"))
    refuse_if(not o, "ORDER_NOT_FOUND", "Order not found", 404)
    if req.path.endswith("paid"):
        refuse_if(o["status"] != "payment_pending", "NOT_PENDING", "This order is not waiting for payment")
        o["paid"] = True
    s.set_order_status(o, "under_review" if req.path.endswith("paid") else str(req.arg("status", default="")))
    return s.order_details(o)

@route("POST", "_test/settings")
def test_settings(req):
    """Test-only: sets seed settings the store's owner would change, e.g. {"theme_type": "menu"} to serve
    the restaurant theme's schema; only settings the seed has are taken."""
    s = req.store
    for key, value in req.body.items():
        refuse_if(key not in s.settings, "UNKNOWN_SETTING", f"No setting {key}", key="unknown")
        s.settings[key] = value
    return s.settings

# ---------------------------------------------------------------- routes: orders and ratings

@route("GET", "orders", auth=True)
def orders(req):
    """status: a status slug, or "upcoming" (not finished) / "previous" (finished)."""
    s, status = req.store, req.query.get("status")
    mine = sorted((o for o in s.orders.values() if o["user_id"] == req.user["id"]), key=lambda o: (o["created_at"], o["id"]), reverse=True)
    if status in ("upcoming", "pending", "current", "previous", "done"):
        mine = [o for o in mine if (o["status"] in FINISHED) == (status in ("previous", "done"))]
    elif status:
        refuse_if(status not in ORDER_STATUSES, "INVALID_STATUS", "Unknown status",
                  status="One of upcoming, previous, " + ", ".join(ORDER_STATUSES))
        mine = [o for o in mine if o["status"] == status]
    return Paged(s.order_card(o) for o in mine)

@route("GET", "orders/{order_id}", auth=True)
def order_details(req, order_id):
    return req.store.order_details(req.store.order(order_id, req.user))

@route("POST", "orders/cancel/{order_id}", auth=True)
def cancel_order(req, order_id):
    """Cancels an order still waiting for payment or review: stock and points go back."""
    s = req.store
    o = s.order(order_id, req.user)
    refuse_if(o["status"] not in CANCELABLE, "CANNOT_CANCEL", "This order can no longer be canceled")
    for i in o["items"]:
        move_stock(s.products[i["product_id"]], i, +1)
    points = req.user.get("loyalty_program_points", 0) - o["points_earned"] + (o["prize"]["cost_points"] if o["prize"] else 0)
    req.user["loyalty_program_points"] = max(points, 0)
    s.set_order_status(o, "canceled")
    return s.order_details(o)

@route("GET", "reorder/{order_id}", auth=True)
def reorder(req, order_id):
    """Puts the order's products (those still in stock) in a new cart that replaces the open one."""
    s = req.store
    o = s.order(order_id, req.user)
    refuse_if(not s.app_setting["can_re_order"] or o["is_price_quote"], "CANNOT_REORDER", "This order can't be ordered again")
    items = [i for i in o["items"] if s.products[i["product_id"]]["stock"] >= i["quantity"] and i["unit_price"]]
    refuse_if(not items, "NOTHING_TO_REORDER", "None of this order's products are in stock")
    cart = s.new_cart(req.user)
    for c in s.carts.values():
        if c["user_id"] == req.user["id"] and c["status"] == "active" and not c["gift"] and c is not cart:
            c["status"], c["replaced_by"] = "replaced", cart["id"]
    cart["items"] = [{"id": s.next_id("item"), "product_id": i["product_id"], "quantity": i["quantity"],
                      "options": copy.deepcopy(i["options"]), "notes": i["notes"]} for i in items]
    skipped = [{"product_id": i["product_id"], "name": s.products[i["product_id"]]["name"]} for i in o["items"] if i not in items]
    return dict(s.generate_out(cart), new_cart_id=cart["id"], skipped=skipped, message="The products were added to a new cart")

@route("GET", "rating", auth=True)
def ratings(req):
    """Delivered orders not yet fully rated (store, shipping, products)."""
    s = req.store
    return [{"id": o["id"], "real_id": o["id"], "name": {"en": f"Order #{o['id']}", "ar": f"الطلب #{o['id']}"},
             "icon": s.image(o["items"][0]["product_id"]), "feedback_status": "partial" if o["rating"] else "waiting",
             "date": o["created_at"]}
            for o in s.orders.values() if o["user_id"] == req.user["id"] and o["status"] in RATABLE and len(o["rating"]) < 3]

def ratable(req, oid):
    o = req.store.order(oid, req.user)
    refuse_if(o["status"] not in RATABLE, "NOT_RATABLE", "Only delivered orders can be rated")
    return o

@route("GET", "rating/{order_id}", auth=True)
def order_rating(req, order_id):
    s, o = req.store, ratable(req, order_id)
    r = o["rating"]
    feedback = lambda e: e and {"content": e["comment"], "rating": e["rating"]}  # noqa: E731  (the app's Feedback)
    return {"order_id": o["id"], "store": {"feedback": feedback(r.get("store"))},
            "shipping": {"company": {"id": 1, "name": COURIER}, "feedback": feedback(r.get("shipping"))},
            "products": [{"product": {"id": i["product_id"], "name": s.products[i["product_id"]]["name"], "thumbnail": s.image(i["product_id"])},
                          "feedback": feedback(r.get("products", {}).get(str(i["product_id"])))} for i in o["items"]],
            "feedback": {"content": (r.get("store") or {}).get("comment")}, "products_enabled": True,
            "shipping_enabled": o["shipping"]["type"] == "delivery", "testimonials_enabled": True}

def rating_entry(body):
    stars = str(body.get("rating", 0))
    stars = stars[:-2] if stars.endswith(".0") else stars  # the app sends its rating bar's float, e.g. 4.0
    rating, comment = as_int(stars, "rating"), str(body.get("comment", body.get("content", ""))).strip()
    refuse_if(not 1 <= rating <= 5, "INVALID_RATING", "Rating is 1 to 5", rating="Rating is 1 to 5")
    refuse_if(comment and len(comment) < 4, "INVALID_COMMENT", "Write at least 4 characters", comment="at least 4 characters")
    return {"rating": rating, "comment": comment}

@route("POST", "rating/store", auth=True)
@route("POST", "rating/shipping", auth=True)
def rate_order(req):
    o = ratable(req, req.arg("order_id"))
    o["rating"][req.path.split("/")[1]] = rating_entry(req.body)
    return order_rating(req, o["id"])

@route("POST", "rating/products", auth=True)
def rate_products(req):
    """{order_id, products: [{product_id, rating, comment}]}: each becomes a rated comment on the product."""
    s, o = req.store, ratable(req, req.arg("order_id"))
    entries, ordered = req.arg("products", default=[]), {i["product_id"] for i in o["items"]}
    refuse_if(not isinstance(entries, list) or not entries, "PRODUCTS_REQUIRED", "Rate at least one product", products="required")
    for e in entries:
        pid = as_int(e.get("product_id", e.get("id")), "product_id")
        refuse_if(pid not in ordered, "NOT_IN_ORDER", f"Product {pid} is not in this order", products="not in this order")
        entry = o["rating"].setdefault("products", {})[str(pid)] = rating_entry(e)
        s.comments.append({"id": s.next_id("comment"), "product_id": pid, "user_id": req.user["id"], "rating": entry["rating"],
                           "content": entry["comment"] or "★" * entry["rating"], "created_at": stamp(), "reply": None})
    return order_rating(req, o["id"])

# ---------------------------------------------------------------- routes: addresses, branches, notifications, files

@route("GET", "address", auth=True)
def addresses(req):
    return [req.store.address_out(a) for a in req.user["addresses"]]

def address_fields(req):
    name = str(req.arg("name", "title", default="")).strip()
    try:
        lat, lng = float(req.arg("lat", "latitude")), float(req.arg("lng", "longitude"))
    except (TypeError, ValueError):
        fail("INVALID_LOCATION", "lat and lng are required", lat="required", lng="required")
    refuse_if(not name, "INVALID_FIELDS", "The address needs a name", name="required")
    refuse_if(not (-90 <= lat <= 90 and -180 <= lng <= 180), "INVALID_LOCATION", "Location out of range", lat="out of range")
    return {"name": name, "lat": lat, "lng": lng, "address": req.arg("address", "formatted_address", "description", default="")}

def my_address(req, location_id):
    a = next((a for a in req.user["addresses"] if a["id"] == as_int(location_id, "location_id")), None)
    refuse_if(not a, "ADDRESS_NOT_FOUND", "Address not found", 404)
    return a

@route("POST", "address/location", auth=True)
@route("PUT", "address/location/{location_id}", auth=True)
def save_address(req, location_id=None):
    a = my_address(req, location_id) if location_id else {"id": req.store.next_id("address")}
    a.update(address_fields(req))
    if not location_id:
        req.user["addresses"].append(a)
    return req.store.address_out(a)

@route("DELETE", "address/{location_id}", auth=True)
def delete_address(req, location_id):
    req.user["addresses"].remove(my_address(req, location_id))
    return addresses(req)

@route("GET", "branches")
def branches(req):
    return [req.store.branch_out(b) for b in req.store.branches.values()]

@route("GET", "notifications", auth=True)
def notifications(req):
    out = []
    for n in sorted(req.user["notifications"], key=lambda n: (n["created_at"], n["id"]), reverse=True):
        ago = now() - parse_time(n["created_at"])
        ref = n.get("reference_id")
        out.append({"id": n["id"], "campaign": {"title": n["title"], "content": n["content"]}, "is_read": n["read"],
                    "status": {"name": n["content"]} if n["type"] == "order_status" else None,
                    "type": {"name": n["type"], "reference_id": ref},
                    "note": None, "created_at": n["created_at"], "color": "#0275d8", "hex_icon": None,
                    "ago_time": f"{ago.days} d" if ago.days else f"{ago.seconds // 3600} h" if ago.seconds >= 3600
                    else f"{ago.seconds // 60} min",
                    "additional_data": {"url": ref and req.store.base + f"orders/{ref}"}})
    return Paged(out)

@route("POST", "notifications", auth=True)
def mark_notification(req):
    """?id=N marks one notification read; ?id=all marks them all."""
    nid = str(req.query.get("id") or req.arg("id"))
    marked = [n for n in req.user["notifications"] if nid in ("all", str(n["id"]))]
    refuse_if(not marked, "NOTIFICATION_NOT_FOUND", "Notification not found", 404)
    for n in marked:
        n["read"] = True
    return {"marked": [n["id"] for n in marked], "unread_count": sum(1 for n in req.user["notifications"] if not n["read"])}

@route("GET", "images/{name}")
def image(req, name):
    return Raw(png(name), "image/png")

@route("GET", "uploads/{name}")
def upload(req, name):
    refuse_if(name not in req.store.uploads, "FILE_NOT_FOUND", "File not found", 404)
    return Raw(req.store.uploads[name][1], req.store.uploads[name][0])

def main():
    ap = argparse.ArgumentParser(description="Stand-in for the store owner's API server.")
    ap.add_argument("--port", type=int, default=8089)
    ap.add_argument("--seed", default=str(Path(__file__).with_name("seed.json")))
    args = ap.parse_args()
    base = f"http://127.0.0.1:{args.port}/"
    with open(args.seed, encoding="utf-8") as f:
        Handler.store = Store(json.load(f), base)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"store API stand-in listening on {base}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass

if __name__ == "__main__":
    main()
