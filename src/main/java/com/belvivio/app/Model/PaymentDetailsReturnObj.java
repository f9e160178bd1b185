/*
 * Models the JSON body of a payment-details response for Gson: top-level amounts, currency, status
 * and result strings, an optional error object, and a sourceOfFunds tree that nests provided, then
 * card, then expiry. The types only carry data through getters and setters, with no checks or
 * derived values. Callers walk the tree themselves and must handle null at every level. Every
 * field carries both @Expose and @SerializedName, so parsing gives the same result whether or not
 * Gson is set to require @Expose.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailsReturnObj
{
	/**
	 * Amounts are boxed Double, so a missing or null "amount" key gives null, and unboxing that
	 * into a double throws NullPointerException.
	 */
	@Expose
	@SerializedName("amount")
	private Double amount;

	/**
	 * Timestamps stay as the raw JSON text; nothing here parses them into dates.
	 */
	@Expose
	@SerializedName("creationTime")
	private String creationTime;

	@Expose
	@SerializedName("currency")
	private String currency;

	@Expose
	@SerializedName("description")
	private String description;

	/**
	 * The type is the nested PaymentDetailsReturnObj.Error, which inside this class hides
	 * java.lang.Error. The field is null when the response has no "error" object.
	 */
	@Expose
	@SerializedName("error")
	private Error error;

	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("lastUpdatedTime")
	private String lastUpdatedTime;

	@Expose
	@SerializedName("merchant")
	private String merchant;

	@Expose
	@SerializedName("merchantAmount")
	private Double merchantAmount;

	@Expose
	@SerializedName("merchantCategoryCode")
	private String merchantCategoryCode;

	@Expose
	@SerializedName("merchantCurrency")
	private String merchantCurrency;

	@Expose
	@SerializedName("result")
	private String result;

	@Expose
	@SerializedName("sourceOfFunds")
	private SourceOfFunds sourceOfFunds;

	@Expose
	@SerializedName("status")
	private String status;

	/**
	 * Nothing here relates the three totals to amount or to each other. Each is copied from its
	 * own key and may be null on its own.
	 */
	@Expose
	@SerializedName("totalAuthorizedAmount")
	private Double totalAuthorizedAmount;

	@Expose
	@SerializedName("totalCapturedAmount")
	private Double totalCapturedAmount;

	@Expose
	@SerializedName("totalRefundedAmount")
	private Double totalRefundedAmount;

	public Double getAmount()
	{
		return amount;
	}

	public String getCreationTime()
	{
		return creationTime;
	}

	public String getCurrency()
	{
		return currency;
	}

	public String getDescription()
	{
		return description;
	}

	public Error getError()
	{
		return error;
	}

	public String getId()
	{
		return id;
	}

	public String getLastUpdatedTime()
	{
		return lastUpdatedTime;
	}

	public String getMerchant()
	{
		return merchant;
	}

	public Double getMerchantAmount()
	{
		return merchantAmount;
	}

	public String getMerchantCategoryCode()
	{
		return merchantCategoryCode;
	}

	public String getMerchantCurrency()
	{
		return merchantCurrency;
	}

	public String getResult()
	{
		return result;
	}

	public SourceOfFunds getSourceOfFunds()
	{
		return sourceOfFunds;
	}

	public String getStatus()
	{
		return status;
	}

	public Double getTotalAuthorizedAmount()
	{
		return totalAuthorizedAmount;
	}

	public Double getTotalCapturedAmount()
	{
		return totalCapturedAmount;
	}

	public Double getTotalRefundedAmount()
	{
		return totalRefundedAmount;
	}

	public void setAmount(Double amount)
	{
		this.amount = amount;
	}

	public void setCreationTime(String creationTime)
	{
		this.creationTime = creationTime;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setError(Error error)
	{
		this.error = error;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setLastUpdatedTime(String lastUpdatedTime)
	{
		this.lastUpdatedTime = lastUpdatedTime;
	}

	public void setMerchant(String merchant)
	{
		this.merchant = merchant;
	}

	public void setMerchantAmount(Double merchantAmount)
	{
		this.merchantAmount = merchantAmount;
	}

	public void setMerchantCategoryCode(String merchantCategoryCode)
	{
		this.merchantCategoryCode = merchantCategoryCode;
	}

	public void setMerchantCurrency(String merchantCurrency)
	{
		this.merchantCurrency = merchantCurrency;
	}

	public void setResult(String result)
	{
		this.result = result;
	}

	public void setSourceOfFunds(SourceOfFunds sourceOfFunds)
	{
		this.sourceOfFunds = sourceOfFunds;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setTotalAuthorizedAmount(Double totalAuthorizedAmount)
	{
		this.totalAuthorizedAmount = totalAuthorizedAmount;
	}

	public void setTotalCapturedAmount(Double totalCapturedAmount)
	{
		this.totalCapturedAmount = totalCapturedAmount;
	}

	public void setTotalRefundedAmount(Double totalRefundedAmount)
	{
		this.totalRefundedAmount = totalRefundedAmount;
	}

	/**
	 * Not static, unlike the other nested types, so code creating one directly needs an outer
	 * instance, as outer.new Error(). Code outside this class must write
	 * PaymentDetailsReturnObj.Error to avoid java.lang.Error.
	 */
	public class Error
	{
		@Expose
		@SerializedName("cause")
		private String cause;
		@Expose
		@SerializedName("explanation")
		private String explanation;

		public String getCause()
		{
			return cause;
		}

		public String getExplanation()
		{
			return explanation;
		}

		public void setCause(String cause)
		{
			this.cause = cause;
		}

		public void setExplanation(String explanation)
		{
			this.explanation = explanation;
		}
	}

	/**
	 * Root of the funding tree: getProvided().getCard().getExpiry() reaches the expiry. Any link
	 * returns null when its JSON object is absent, so each step needs a null check.
	 */
	public static class SourceOfFunds
	{
		@Expose
		@SerializedName("provided")
		private Provided provided;

		@Expose
		@SerializedName("type")
		private String type;

		public Provided getProvided()
		{
			return provided;
		}

		public String getType()
		{
			return type;
		}

		public void setProvided(Provided provided)
		{
			this.provided = provided;
		}

		public void setType(String type)
		{
			this.type = type;
		}


		public static class Provided
		{
			/**
			 * The getter is declared above the card field it reads; Java allows this order, and
			 * Gson maps the field the same way.
			 */
			public Card getCard()
			{
				return card;
			}
			@Expose
			@SerializedName("card")
			private Card card;

			public void setCard(Card card)
			{
				this.card = card;
			}


			/**
			 * All card fields, number included, are Strings holding the JSON text as sent. Any
			 * formatting in that text, such as leading zeros, passes through unchanged.
			 */
			public static class Card
			{
				@Expose
				@SerializedName("brand")
				private String brand;
				@Expose
				@SerializedName("expiry")
				private Expiry expiry;
				@Expose
				@SerializedName("fundingMethod")
				private String fundingMethod;

				@Expose
				@SerializedName("issuer")
				private String issuer;
				@Expose
				@SerializedName ("nameOnCard")
				private String nameOnCard;
				@Expose
				@SerializedName("number")
				private String number;
				@Expose
				@SerializedName("scheme")
				private String scheme;
				@Expose
				@SerializedName("storedOnFile")
				private String storedOnFile;

				public String getBrand()
				{
					return brand;
				}

				public Expiry getExpiry()
				{
					return expiry;
				}

				public String getFundingMethod()
				{
					return fundingMethod;
				}

				public String getIssuer()
				{
					return issuer;
				}

				public String getNameOnCard()
				{
					return nameOnCard;
				}

				public String getNumber()
				{
					return number;
				}

				public String getScheme()
				{
					return scheme;
				}

				public String getStoredOnFile()
				{
					return storedOnFile;
				}

				public void setBrand(String brand)
				{
					this.brand = brand;
				}

				public void setExpiry(Expiry expiry)
				{
					this.expiry = expiry;
				}

				public void setFundingMethod(String fundingMethod)
				{
					this.fundingMethod = fundingMethod;
				}

				public void setIssuer(String issuer)
				{
					this.issuer = issuer;
				}

				public void setNameOnCard(String nameOnCard)
				{
					this.nameOnCard = nameOnCard;
				}

				public void setNumber(String number)
				{
					this.number = number;
				}

				public void setScheme(String scheme)
				{
					this.scheme = scheme;
				}

				public void setStoredOnFile(String storedOnFile)
				{
					this.storedOnFile = storedOnFile;
				}



				/**
				 * month and year stay Strings, so a JSON string "05" stays "05" while a JSON
				 * number 5 arrives as "5". Compare them with that difference in mind.
				 */
				public static class Expiry
				{
					@Expose
					@SerializedName("month")
					private String month;

					@Expose
					@SerializedName("year")
					private String year;

					public String getMonth()
					{
						return month;
					}

					public String getYear()
					{
						return year;
					}

					public void setMonth(String month)
					{
						this.month = month;
					}

					public void setYear(String year)
					{
						this.year = year;
					}
				}
			}
		}
	}
}
